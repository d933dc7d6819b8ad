/*
 * Shows the exchange page in a WebView loaded from the duihuan page URL, with a close button that
 * finishes the activity.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;

/**
 * 兑换页
 */
public class DuiHuanActivity extends BaseActivity {
	@Override
	protected void onLoad(Bundle savedInstanceState) {
		findViewById(R.id.duihuan_close).setOnClickListener(new DuiHuanCloseListener(this));
		WebView webView = (WebView) findViewById(R.id.webview);
		initWebView(webView, true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(ParamsBuilder.pageUrl(mContext, "duihuan"));
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_duihuan);
	}
}
