/*
 * Clickable span for the domain note's "view details" text. A click opens WebDetailActivity on a
 * fixed help question page without a title extra, so that page falls back to its default title
 * "详情".
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 域名说明“查看详情”链接
 */
class PrivacyLinkSpan extends ClickableSpan {
	final ShareActivity activity;

	PrivacyLinkSpan(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", "http://site.example/?m=question&a=detail&question_id=20");
		activity.startActivity(intent);
	}
}
