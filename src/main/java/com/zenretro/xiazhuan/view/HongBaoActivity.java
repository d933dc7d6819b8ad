/*
 * Red-packet page in a WebView, with a JavaScript bridge registered under the name xiazhuan. The
 * URL comes from the url extra, or from HongBaoUrlTask when that extra is absent, and
 * HongBaoDataTask runs in both cases. Results from pages this activity starts go to HongBaoHandler
 * as message 10006, carrying the request code.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zenretro.xiazhuan.R;

/**
 * 红包页
 */
public class HongBaoActivity extends BaseActivity {
	WebView webView;
	String url;
	Handler handler;
	boolean isLoaded;

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		// The handler is created first in onLoad; onActivityResult relies on it being set.
		handler = new HongBaoHandler(this);
		webView = (WebView) findViewById(R.id.webview);
		initWebView(webView, true);
		// The bridge is added before any page loads, so scripts can call it from the first page.
		webView.addJavascriptInterface(new JsBridge(this), "xiazhuan");
		webView.setWebViewClient(new HongBaoWebViewClient(this));
		findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.hongbao_question).setOnClickListener(new QuestionClickListener(this));
		findViewById(R.id.hongbao_close).setOnClickListener(new ResultFinishClickListener(this));
		url = getIntent().getStringExtra("url");
		if (url == null) {
			new HongBaoUrlTask(this);
		} else {
			webView.loadUrl(url);
		}
		new HongBaoDataTask(this);
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_hongbao);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code travels as the message obj; resultCode and data are dropped.
		handler.sendMessage(handler.obtainMessage(10006, requestCode));
	}
}
