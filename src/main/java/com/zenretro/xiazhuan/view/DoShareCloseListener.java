/*
 * Close button of DoShareActivity; it only finishes the page and sets no result.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 关闭分享页
 */
class DoShareCloseListener implements View.OnClickListener {
	final DoShareActivity activity;

	DoShareCloseListener(DoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
