/*
 * Methods exposed to the article page's script. Each one only posts a message to ZhuanFaActivity's
 * handler, with its argument as the message object. Bridge calls arrive on a WebView background
 * thread, so the actual work happens when the handler processes the message.
 */
package com.zenretro.xiazhuan.view;

import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * 文章页面脚本调用
 */
final class ZhuanFaJsBridge {
	final ZhuanFaActivity activity;

	ZhuanFaJsBridge(ZhuanFaActivity activity) {
		this.activity = activity;
	}

	/**
	 * 分享渠道 1 微信好友，2 朋友圈，3 QQ，4 QQ空间，5 微博，6 浏览器
	 */
	@JavascriptInterface
	public void share(String channel) {
		// The channel text is passed on unparsed; the handler decides what each value does.
		activity.handler.sendMessage(Message.obtain(activity.handler, 10004, channel));
	}

	@JavascriptInterface
	public void refresh() {
		activity.handler.sendEmptyMessage(10005);
	}

	@JavascriptInterface
	public void toast(String text) {
		activity.handler.sendMessage(Message.obtain(activity.handler, 10007, text));
	}

	@JavascriptInterface
	public void openweb(String url) {
		activity.handler.sendMessage(Message.obtain(activity.handler, 10009, url));
	}

	@JavascriptInterface
	public void checkQQ() {
		activity.handler.sendEmptyMessage(10010);
	}
}
