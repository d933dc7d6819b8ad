/*
 * QQ friend share: a ShareChannelListener fixed to channel 2, usable only from ShareActivity.
 */
package com.zenretro.xiazhuan.view;

/**
 * 分享给QQ好友
 */
class ShareQqListener extends ShareChannelListener {
	ShareQqListener(ShareActivity activity, String url, String title, String content) {
		super(activity, 2, url, title, content);
	}
}
