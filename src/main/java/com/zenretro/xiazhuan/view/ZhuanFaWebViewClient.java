package com.zenretro.xiazhuan.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 文章页面加载：成功发 2，失败发 1
 */
class ZhuanFaWebViewClient extends WebViewClient {
	final ZhuanFaActivity activity;
	/**
	 * 本次加载是否出错
	 */
	private boolean failed;

	ZhuanFaWebViewClient(ZhuanFaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		failed = false;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!failed) {
			activity.handler.sendEmptyMessage(2);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		failed = true;
		activity.handler.sendEmptyMessage(1);
	}
}
