/*
 * Manual update check. It raises AppConfig.showUpdate first, because UpdateManager only shows its
 * dialog while that flag is true, then starts VersionCheckTask.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.config.AppConfig;

class SettingCheckUpdateListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingCheckUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppConfig.showUpdate = true;
		new VersionCheckTask(activity);
	}
}
