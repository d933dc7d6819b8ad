/*
 * Opens the red-packet page from the result screen. It passes the URL given at construction as the
 * "url" extra to HongBaoActivity and leaves the result screen open beneath it.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 拆红包结果：打开红包页
 */
class ResultOpenUrlListener implements View.OnClickListener {
	final ChaiHongBaoResultActivity activity;
	private final String url;

	ResultOpenUrlListener(ChaiHongBaoResultActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, HongBaoActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
