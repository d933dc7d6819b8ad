/*
 * Back button on the share page; it finishes ShareActivity without setting a result.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 关闭分享页
 */
class ShareBackListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareBackListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
