/*
 * Shares to Sina Weibo through ShareUtils.shareViaOneKey with the platform name "SinaWeibo". The
 * URL is passed on its own and is also appended, after a space, to the content text.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享到新浪微博
 */
class ShareWeiboListener implements View.OnClickListener {
	final ShareActivity activity;
	private final String url, title, content;

	ShareWeiboListener(ShareActivity activity, String url, String title, String content) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareViaOneKey(activity.mContext, "SinaWeibo", url, title, content + " " + url);
	}
}
