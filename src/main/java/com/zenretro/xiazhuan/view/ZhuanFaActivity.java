/*
 * Article-forwarding screen. onLoad stores the requested article id in the global
 * AppConfig.zhuanfaId, wires the web view, its script bridge named xiazhuan and four buttons, then
 * starts ZhuanFaDetailTask. onDestroy clears the id again.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;

/**
 * 转发文章：文章页面和分享栏
 */
public class ZhuanFaActivity extends BaseActivity {
	/**
	 * 分享信息第四项为 1 时可分享
	 */
	boolean wxShareEnabled;
	/**
	 * ZhuanFaDetailTask fills these from the detail reply; until it arrives they are empty strings
	 * rather than null.
	 */
	String imageUrl = "", wxUrl = "", shareUrl = "", shareTitle = "", shareContent = "", pageUrl = "", shareType = "", shareMessage = "";
	WebView webView;
	Handler handler = new ZhuanFaHandler(this);

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		// 正在转发的文章，没有时由服务器选
		AppConfig.zhuanfaId = getIntent().hasExtra("zf_id") ? getIntent().getStringExtra("zf_id") : "";
		webView = (WebView) findViewById(R.id.zhuanfa_webview);
		initWebView(webView, true);
		webView.setWebViewClient(new PageLoadWebViewClient(handler));
		webView.addJavascriptInterface(new ZhuanFaJsBridge(this), "xiazhuan");
		findViewById(R.id.zhuanfa_share).setOnClickListener(new ZhuanFaShareClick(this));
		findViewById(R.id.zhuanfa_help).setOnClickListener(new ZhuanFaHelpClick(this));
		findViewById(R.id.zhuanfa_close).setOnClickListener(new ZhuanFaCloseClick(this));
		findViewById(R.id.zhuanfa_refresh).setOnClickListener(new ZhuanFaRefreshClick(this));
		// This must run last: its constructor reads the AppConfig.zhuanfaId set above, and its
		// reply loads pageUrl into webView.
		new ZhuanFaDetailTask(this);
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_zhuanfa);
	}

	@Override
	protected void onDestroy() {
		AppConfig.zhuanfaId = "";
		super.onDestroy();
	}
}
