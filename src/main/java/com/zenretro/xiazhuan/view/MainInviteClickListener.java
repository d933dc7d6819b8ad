/*
 * Opens YaoQingActivity with selTab "1" and request code 3 for a logged-in user, or starts the
 * login flow when notLoggedIn is set.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

class MainInviteClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainInviteClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
	// 点击了邀请
	if (activity.notLoggedIn) {
		activity.startWxLogin();
	} else {
		Intent intent = new Intent(activity.mContext, YaoQingActivity.class);
		intent.putExtra("selTab", "1");
		activity.startActivityForResult(intent, 3);
		}
	}

}
