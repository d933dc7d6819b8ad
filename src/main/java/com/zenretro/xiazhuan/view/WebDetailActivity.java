/*
 * Shows one web page. onLoad reads the URL, title and return flag from the intent, wires the back
 * button and WebDetailViewClient, then loads the URL; both back paths go through goBack.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenretro.xiazhuan.R;

/**
 * 网页详情页：extras url、title、act、isreturn
 */
public class WebDetailActivity extends BaseActivity {
	WebView webView;
	/**
	 * True only when the "isreturn" extra is exactly "1".
	 */
	private boolean isReturn;

	/** 返回；isreturn 为 "1" 时带 RESULT_OK */
	void goBack() {
		if (isReturn) setResultFinish(RESULT_OK);
		else finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so it leaves the page instead of stepping back through
		// WebView history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		Intent i = getIntent();
		isReturn = "1".equals(i.getStringExtra("isreturn"));
		String title = i.getStringExtra("title");
		// An explicit title wins. Otherwise act "gonggao" gives "公告详情", and anything else,
		// including no act, gives "详情".
		if (title == null) title = "gonggao".equals(i.getStringExtra("act")) ? "公告详情" : "详情";
		setText(R.id.web_title, title);
		findViewById(R.id.back).setOnClickListener(new WebDetailBackListener(this));
		webView = (WebView) findViewById(R.id.webview);
		initWebView(webView, true);
		// The client is set before loadUrl, so the first page's finish event reaches it and hides
		// the loading view.
		webView.setWebViewClient(new WebDetailViewClient(this));
		webView.loadUrl(i.getStringExtra("url"));
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_web_detail);
	}
}
