/*
 * Shares a fixed URL, title and content to one channel through ShareUtils.shareByChannel.
 * Subclasses only pin the channel number. The activity is typed as BaseActivity, so screens other
 * than ShareActivity can reuse it.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享到渠道（0微信好友 1朋友圈 2QQ 3QQ空间）
 */
class ShareChannelListener implements View.OnClickListener {
	final BaseActivity activity;
	private final int channel;
	private final String url, title, content;

	ShareChannelListener(BaseActivity activity, int channel, String url, String title, String content) {
		this.activity = activity;
		this.channel = channel;
		this.url = url;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, channel, url, title, content);
	}
}
