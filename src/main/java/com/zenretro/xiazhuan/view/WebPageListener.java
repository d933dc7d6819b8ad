/*
 * Base click listener that opens WebDetailActivity with a fixed URL and title; the detail, privacy
 * and service subclasses only supply those two values. No "isreturn" extra is sent, so the opened
 * page simply finishes on back.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 在网页详情页打开一个网页
 */
class WebPageListener implements View.OnClickListener {
	final BaseActivity activity;
	private final String url;
	private final String title;

	WebPageListener(BaseActivity activity, String url, String title) {
		this.activity = activity;
		this.url = url;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}
}
