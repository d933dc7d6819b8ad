/*
 * Back button on the web page. It routes through goBack, so it returns the same result as the back
 * key.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class WebDetailBackListener implements View.OnClickListener {
	final WebDetailActivity activity;

	WebDetailBackListener(WebDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
