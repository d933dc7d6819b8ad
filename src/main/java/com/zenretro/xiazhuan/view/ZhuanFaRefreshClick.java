/*
 * On each click, sends message 0 to the ZhuanFaActivity's handler and reloads pageUrl in the web
 * view. When pageUrl is the empty string, only the message is sent.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 刷新按钮触发
 * */
class ZhuanFaRefreshClick implements OnClickListener {
	ZhuanFaActivity activity;
	
	ZhuanFaRefreshClick(ZhuanFaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(0);
		if (!activity.pageUrl.equals("")) {
			activity.webView.loadUrl(activity.pageUrl);
		}
	}
}
