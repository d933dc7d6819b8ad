/*
 * Close button of DuiHuanActivity; it only finishes the page and sets no result.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 关闭兑换页
 */
class DuiHuanCloseListener implements View.OnClickListener {
	final DuiHuanActivity activity;

	DuiHuanCloseListener(DuiHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
