/*
 * Shows a titled list dialog with camera and gallery options. The item order matters, because
 * SettingPhotoChoiceListener treats index 0 as camera and every other index as gallery.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * 修改头像：拍照或从相册选择
 */
class SettingModifyUserInfoListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingModifyUserInfoListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setTitle("修改头像")
				.setItems(new String[] { "拍照", "从相册选择" }, new SettingPhotoChoiceListener(activity))
				.show();
	}
}
