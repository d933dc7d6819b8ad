/*
 * Counterpart of YaoQingDetailActivity for the yaoqing_jiangli page. It uses the same layout,
 * loads the page URL with the level extra appended and wires the back, refresh and switch buttons.
 * The switch button is relabelled and points back to the detail screen through
 * YaoQingJiangLiToDetailClick.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;

/**
 * 成长奖励（某一级徒弟）
 * */
public class YaoQingJiangLiActivity extends BaseActivity {
	Handler handler = new YaoQingJiangLiHandler(this);
	String level = "";
	WebView webView;

	void refreshData() {
		webView.loadUrl(ParamsBuilder.pageUrl(mContext, "yaoqing_jiangli") + "&level=" + level);
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		level = getIntent().getStringExtra("level");
		webView = (WebView) findViewById(R.id.webview);
		initWebView(webView, true);
		webView.setWebViewClient(new PageLoadWebViewClient(handler));
		findViewById(R.id.back).setOnClickListener(new YaoQingJiangLiCloseClick(this));
		findViewById(R.id.refresh).setOnClickListener(new YaoQingJiangLiRefreshClick(this));
		findViewById(R.id.yaoqing_switch).setOnClickListener(new YaoQingJiangLiToDetailClick(this));
		setText(R.id.yaoqing_switch, "邀请详情");
		refreshData();
	}

	@Override
	protected void onLoadContentView() {
		// This is the detail screen's layout, which is why onLoad overrides the switch button's
		// text.
		setContentView(R.layout.activity_yaoqing_detail);
	}
}
