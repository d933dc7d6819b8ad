/*
 * Retry click: puts the screen back into its loading state with showLoading(false), then builds a
 * fresh PhbSetupTask, which sends its request as soon as it is constructed.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 排行榜重试
 */
class PhbRetryListener implements View.OnClickListener {
	final PhbActivity activity;

	PhbRetryListener(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLoading(false);
		new PhbSetupTask(activity);
	}
}
