/*
 * Invite button on the red-packet result screen. It opens YaoQingActivity through the base
 * startActivity(Class) helper without finishing the result screen.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 拆红包结果：打开邀请好友
 */
class ResultShareListener implements View.OnClickListener {
	final ChaiHongBaoResultActivity activity;

	ResultShareListener(ChaiHongBaoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(YaoQingActivity.class);
	}
}
