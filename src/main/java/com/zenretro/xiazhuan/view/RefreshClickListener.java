/*
 * Shows the loading view through message 0, then reloads activity.url in the web view if a
 * non-empty URL has been received.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final HongBaoActivity activity;
	
	RefreshClickListener(HongBaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(0);
		if(activity.url != null && !activity.url.equals("")){
			activity.webView.loadUrl(activity.url);
		}
	}
	
}
