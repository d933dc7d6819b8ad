/*
 * Moments share: a ShareChannelListener fixed to channel 1.
 */
package com.zenretro.xiazhuan.view;

/**
 * 分享到朋友圈
 */
class ShareLatestListener extends ShareChannelListener {
	ShareLatestListener(BaseActivity activity, String url, String title, String content) {
		super(activity, 1, url, title, content);
	}
}
