package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享到渠道（0微信好友 1朋友圈 2QQ 3QQ空间）
 */
class DoShareChannelListener implements View.OnClickListener {
	final DoShareActivity activity;
	private final int channel;

	DoShareChannelListener(DoShareActivity activity, int channel) {
		this.activity = activity;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, channel, activity.url, activity.title, activity.content);
	}
}
