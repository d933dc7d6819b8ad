/*
 * Feedback entry in settings. It opens HelpActivity through the base startActivity(Class) helper
 * and leaves settings on the stack.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class SettingOpinionListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingOpinionListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(HelpActivity.class);
	}
}
