package com.zenretro.xiazhuan.utils;

import android.content.Context;

public class DeviceInfo {
	public static String getDeviceInfoText(Context context) {
		return "";
	}
}
