/*
 * Back button of PhbActivity; it finishes the ranking page and sets no result.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 排行榜返回
 */
class PhbBackListener implements View.OnClickListener {
	final PhbActivity activity;

	PhbBackListener(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
