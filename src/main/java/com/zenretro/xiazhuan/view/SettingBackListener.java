/*
 * Back button on settings. It finishes through setResultFinish with RESULT_OK, so the caller
 * always sees a successful result.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;

class SettingBackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResultFinish(Activity.RESULT_OK);
	}
}
