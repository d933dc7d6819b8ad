/*
 * Starts the chosen avatar source for a result. The camera writes its photo to ImageFiles' capture
 * URI under request code 168, and the gallery picks any image under request code 169.
 */
package com.zenretro.xiazhuan.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.zenretro.xiazhuan.utils.ImageFiles;

/**
 * 0 拍照（168），1 相册（169）
 */
class SettingPhotoChoiceListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingPhotoChoiceListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only index 0 means camera; every other index, not just 1, opens the gallery picker.
		if (which == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFiles.getCaptureUri());
			activity.startActivityForResult(intent, 168);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 169);
		}
	}
}
