/*
 * Opens YaoQingDetailActivity for one fixed level; each level button gets its own instance, with
 * the level captured at construction.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 查看某一级徒弟
 * */
class YaoQingLevelClick implements OnClickListener {
	final YaoQingActivity activity;
	final String level;

	YaoQingLevelClick(YaoQingActivity activity, String level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, YaoQingDetailActivity.class);
		intent.putExtra("level", level);
		// The invitation screen stays open underneath, because nothing here finishes it.
		activity.startActivity(intent);
	}
}
