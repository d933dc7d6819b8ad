package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享给微信好友
 */
class ShareTakephotoListener implements View.OnClickListener {
	final BaseActivity activity;
	private final String url, title, content;

	ShareTakephotoListener(BaseActivity activity, String url, String title, String content) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, 0, url, title, content);
	}
}
