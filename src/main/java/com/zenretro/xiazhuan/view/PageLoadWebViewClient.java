/*
 * Reports WebView page loads to a handler: message 1 on any load error, and 2 when a page finishes
 * with no error since it started.
 */
package com.zenretro.xiazhuan.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载：成功发 2，失败发 1（转发页与邀请页）
 * */
class PageLoadWebViewClient extends WebViewClient {
	final Handler handler;
	/**
	 * Reset on each page start, so an error on one page does not block message 2 for the next.
	 */
	boolean failed = false;

	PageLoadWebViewClient(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		failed = false;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Set before sending, so the onPageFinished that follows this error sends nothing more.
		failed = true;
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!failed) {
			handler.sendEmptyMessage(2);
		}
		super.onPageFinished(view, url);
	}
}
