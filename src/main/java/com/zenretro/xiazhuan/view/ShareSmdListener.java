/*
 * Copies the title and the wxurl link, joined by one space, to the clipboard through
 * AppUtils.copyText. For title "T" and wxurl "W" the copied text is "T W".
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.AppUtils;

/**
 * 复制标题和文章链接
 */
class ShareSmdListener implements View.OnClickListener {
	final ShareActivity activity;
	private final String title, wxurl;

	ShareSmdListener(ShareActivity activity, String title, String wxurl, String url) {
		this.activity = activity;
		this.title = title;
		this.wxurl = wxurl;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyText(activity.mContext, title + " " + wxurl);
	}
}
