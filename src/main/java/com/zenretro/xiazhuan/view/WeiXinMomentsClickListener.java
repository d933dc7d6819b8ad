package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 分享到朋友圈
 */
class WeiXinMomentsClickListener implements View.OnClickListener {
	final WeiXinShareActivity activity;

	WeiXinMomentsClickListener(WeiXinShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareByChannel(activity.mContext, 1, activity.url, activity.title, activity.content);
	}
}
