/*
 * WeChat friend share: a ShareChannelListener fixed to channel 0.
 */
package com.zenretro.xiazhuan.view;

/**
 * 分享给微信好友
 */
class ShareTakephotoListener extends ShareChannelListener {
	ShareTakephotoListener(BaseActivity activity, String url, String title, String content) {
		super(activity, 0, url, title, content);
	}
}
