/*
 * Click listener that closes the invitation screen it was built with by finishing that activity.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 返回
 * */
class YaoQingBackClick implements OnClickListener {
	final YaoQingActivity activity;

	YaoQingBackClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
