/*
 * Logs out by storing an empty user map and clearing the saved head image. It then returns to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing
 * MainActivity, and finishes settings.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * 退出登录，回到未登录的首页
 */
class SettingExitListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingExitListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setUser(new HashMap<String, Object>());
		activity.clearUserHeadImg();
		Intent intent = new Intent(activity.mContext, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
