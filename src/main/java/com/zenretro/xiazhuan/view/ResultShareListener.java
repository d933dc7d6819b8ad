package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 拆红包结果：邀请分享
 */
class ResultShareListener implements View.OnClickListener {
	final ChaiHongBaoResultActivity activity;

	ResultShareListener(ChaiHongBaoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(DoShareActivity.class);
	}
}
