/*
 * Close button of NoticeActivity; it passes RESULT_OK to setResultFinish, reporting a normal close
 * to the caller.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
	final NoticeActivity activity;

	NoticeCloseListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResultFinish(Activity.RESULT_OK);
	}
}
