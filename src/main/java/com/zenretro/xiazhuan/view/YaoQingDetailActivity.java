/*
 * Shows one level of invitees as a web page. The level comes from the intent extra level and is
 * appended to the URL built by ParamsBuilder.pageUrl. The back, refresh and switch buttons each
 * get a listener that holds this activity. Page-load events go through PageLoadWebViewClient to
 * YaoQingDetailHandler.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;

/**
 * 邀请详情（某一级徒弟）
 * */
public class YaoQingDetailActivity extends BaseActivity {
	Handler handler = new YaoQingDetailHandler(this);
	String level = "";
	WebView webView;

	void refreshData() {
		// The level is joined with an ampersand, so the URL from pageUrl is expected to already
		// carry a query string.
		webView.loadUrl(ParamsBuilder.pageUrl(mContext, "yaoqing_detail") + "&level=" + level);
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		level = getIntent().getStringExtra("level");
		webView = (WebView) findViewById(R.id.webview);
		initWebView(webView, true);
		webView.setWebViewClient(new PageLoadWebViewClient(handler));
		findViewById(R.id.back).setOnClickListener(new YaoQingDetailCloseClick(this));
		findViewById(R.id.refresh).setOnClickListener(new YaoQingDetailRefreshClick(this));
		findViewById(R.id.yaoqing_switch).setOnClickListener(new YaoQingDetailToJiangLiClick(this));
		refreshData();
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_yaoqing_detail);
	}
}
