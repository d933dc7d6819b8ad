/*
 * Handles the close button of ChaiHongBaoActivity by passing RESULT_CANCELED to its
 * setResultFinish, so whoever started the page gets the cancelled outcome.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;

/**
 * 关闭拆红包页
 */
class ChaiHongBaoCloseListener implements View.OnClickListener {
	final ChaiHongBaoActivity activity;

	ChaiHongBaoCloseListener(ChaiHongBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResultFinish(Activity.RESULT_CANCELED);
	}
}
