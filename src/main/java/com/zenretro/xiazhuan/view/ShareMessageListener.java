/*
 * Opens the SMS composer with no recipient. The body is built from the title, "：", the content and
 * the URL.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 短信分享
 */
class ShareMessageListener implements View.OnClickListener {
	final ShareActivity activity;
	private final String url, title, content;

	/**
	 * The constructor takes its arguments as content, url, title, a different order from the other
	 * share listeners.
	 */
	ShareMessageListener(ShareActivity activity, String content, String url, String title) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		// The URL follows the content with no separator: title "A", content "B" and url "u" give
		// "A：Bu".
		intent.putExtra("sms_body", title + "：" + content + url);
		activity.startActivity(intent);
	}
}
