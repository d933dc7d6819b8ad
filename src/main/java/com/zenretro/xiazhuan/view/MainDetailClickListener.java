/*
 * Sends the user to the login flow when notLoggedIn is set, otherwise opens DetailActivity through
 * the main activity's helper.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class MainDetailClickListener implements View.OnClickListener {
	/**
	 * 活动
	 */
	final MainActivity activity;
	
	MainDetailClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void onClick(final View v) {
		// 点击了DETAIL
		if (activity.notLoggedIn) {
			activity.startWxLogin();
		} else {
			activity.startActivity(DetailActivity.class);
		}
	}
}
