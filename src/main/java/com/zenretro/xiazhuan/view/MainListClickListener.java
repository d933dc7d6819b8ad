/*
 * Routes a click on the list entry to the login flow when notLoggedIn is set, else starts
 * ListPageActivity for result with request code 1.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class MainListClickListener implements View.OnClickListener {
	/**
	 * 主活动
	 */
	final MainActivity activity;
	
	MainListClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		// 点击了列表
		if (activity.notLoggedIn) {
			activity.startWxLogin();
		} else {
			activity.startActivityForResult(ListPageActivity.class, 1);
		}
	}

}
