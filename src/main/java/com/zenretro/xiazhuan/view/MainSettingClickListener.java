/*
 * Starts SettingActivity for result with request code 1 when the user is logged in, and the login
 * flow when notLoggedIn is set.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class MainSettingClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainSettingClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		// 点击了设置
		if (activity.notLoggedIn) {
			activity.startWxLogin();
		} else {
			activity.startActivityForResult(SettingActivity.class, 1);
		}
	}

}
