package com.zenretro.xiazhuan.utils;

import android.net.Uri;

import java.io.File;

public class ImageFiles {
	public static File imageDir;

	public static Uri getCaptureUri() {
		return null;
	}

	public static Uri getCropUri() {
		return null;
	}
}
