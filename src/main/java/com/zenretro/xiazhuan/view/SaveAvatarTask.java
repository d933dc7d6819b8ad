/*
 * Encodes the cropped avatar bitmap as PNG into an in-memory stream. It then Base64-encodes the
 * bytes with NO_WRAP, so the text is a single line with no breaks, and hands that string to a new
 * AvatarUploadTask.
 */
package com.zenretro.xiazhuan.view;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 把裁剪后的头像转成 base64 PNG 并上传
 */
class SaveAvatarTask implements Runnable {
	final SettingActivity activity;
	private final Bitmap bitmap;

	SaveAvatarTask(SettingActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		new AvatarUploadTask(activity, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
	}
}
