/*
 * Replaces YaoQingDetailActivity with YaoQingJiangLiActivity for the same level, passing the level
 * extra on and finishing the detail screen.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 切换到成长奖励
 * */
class YaoQingDetailToJiangLiClick implements OnClickListener {
	YaoQingDetailActivity activity;

	YaoQingDetailToJiangLiClick(YaoQingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext,
				YaoQingJiangLiActivity.class);
		// The field is read at click time, so it holds whatever onLoad took from the incoming
		// intent.
		intent.putExtra("level", activity.level);
		activity.startActivity(intent);
		// No animations plus finish make this a replacement of the current screen. "level" is
		// carried across unchanged.
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}
}
