package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享到微信好友
 */
class WeiXinFriendClickListener implements View.OnClickListener {
	final WeiXinShareActivity activity;

	WeiXinFriendClickListener(WeiXinShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, 0, activity.url, activity.title, activity.content);
	}
}
