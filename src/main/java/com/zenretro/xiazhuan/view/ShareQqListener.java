package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享给QQ好友
 */
class ShareQqListener implements View.OnClickListener {
	final ShareActivity activity;
	private final String url, title, content;

	ShareQqListener(ShareActivity activity, String url, String title, String content) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, 2, url, title, content);
	}
}
