/*
 * Hides the loading view whenever a page finishes. The event fires again on later navigations,
 * which only repeats the hide.
 */
package com.zenretro.xiazhuan.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenretro.xiazhuan.R;

/**
 * 网页加载完成后隐藏加载中
 */
class WebDetailViewClient extends WebViewClient {
	final WebDetailActivity activity;

	WebDetailViewClient(WebDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.setGone(new int[] { R.id.loading });
		super.onPageFinished(view, url);
	}
}
