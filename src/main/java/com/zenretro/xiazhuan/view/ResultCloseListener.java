/*
 * Close button on the red-packet result screen. It only finishes that activity, returning to
 * whatever screen launched it.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 拆红包结果：关闭
 */
class ResultCloseListener implements View.OnClickListener {
	final ChaiHongBaoResultActivity activity;

	ResultCloseListener(ChaiHongBaoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
