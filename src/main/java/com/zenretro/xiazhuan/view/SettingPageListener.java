package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 设置页打开固定网页
 */
class SettingPageListener implements View.OnClickListener {
	final SettingActivity activity;
	private final String url;
	private final String title;

	SettingPageListener(SettingActivity activity, String url, String title) {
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
