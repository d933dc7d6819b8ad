/*
 * Uses the same login gate as the other main-screen entries: the login flow when notLoggedIn is
 * set, else YaoQingActivity with request code 3. It differs from MainInviteClickListener only in
 * passing selTab "2".
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 主页邀请好友列表事件
 */
class MainInviteTabClickListener implements View.OnClickListener {
	/**
	 * 主活动
	 */
	final MainActivity activity;
	
	MainInviteTabClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		// 点击了邀请
		if (activity.notLoggedIn) {
			activity.startWxLogin();
		} else {
			Intent intent = new Intent(activity.mContext, YaoQingActivity.class);
			intent.putExtra("selTab", "2");
			activity.startActivityForResult(intent, 3);
		}
	}
}
