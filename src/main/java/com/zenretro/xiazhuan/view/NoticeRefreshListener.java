/*
 * Retry button of NoticeActivity; it puts the page back into its not-loaded state, then calls
 * reloadData(true) to scroll to the top and refresh.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class NoticeRefreshListener implements View.OnClickListener {
	final NoticeActivity activity;

	NoticeRefreshListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLoading(false);
		activity.reloadData(true);
	}
}
