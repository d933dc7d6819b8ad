package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * Click handler holding a URL fixed at construction and opening WebDetailActivity with it in the
 * url extra, so one instance serves one link.
 */
class WebDetailClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	private final String url;
	
	WebDetailClickListener(HelpActivity activity, String url){
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
	
}
