/*
 * Replaces the YaoQingJiangLiActivity with YaoQingDetailActivity and passes the activity's level
 * as the level extra. Both transition animations are set to 0, and the current activity is
 * finished so it does not stay behind the detail screen.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 切换到邀请详情
 * */
class YaoQingJiangLiToDetailClick implements OnClickListener {
	YaoQingJiangLiActivity activity;

	YaoQingJiangLiToDetailClick(YaoQingJiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext,
				YaoQingDetailActivity.class);
		intent.putExtra("level", activity.level);
		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}
}
