package com.zenretro.xiazhuan.utils;

import android.content.Context;

public class VersionUtils {
	public static String getVersionName(Context context) {
		return "";
	}

	public static int getVersionCode(Context context) {
		return 0;
	}
}
