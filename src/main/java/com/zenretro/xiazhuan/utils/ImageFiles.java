/*
 * Gives file URIs with fixed names in a folder on external storage, creating the folder on each
 * call. Because the names are fixed, every capture or crop overwrites the previous file.
 */
package com.zenretro.xiazhuan.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 拍照与裁剪头像用的文件
 */
public class ImageFiles {
	public static File imageDir = new File(Environment.getExternalStorageDirectory(), "xiazhuan");

	public static Uri getCaptureUri() {
		return getUri("xiazhuan_capture.jpg");
	}

	public static Uri getCropUri() {
		return getUri("xiazhuan_crop.png");
	}

	private static Uri getUri(String name) {
		imageDir.mkdirs();
		return Uri.fromFile(new File(imageDir, name));
	}
}
