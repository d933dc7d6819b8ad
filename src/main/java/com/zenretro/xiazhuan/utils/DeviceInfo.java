/*
 * Builds one line from the manufacturer, model, Android release and app version name; the version
 * part is empty when package info cannot be read.
 */
package com.zenretro.xiazhuan.utils;

import android.content.Context;
import android.os.Build;

/**
 * 手机信息，随登录错误一起上报
 */
public class DeviceInfo {
	public static String getDeviceInfoText(Context context) {
		return "型号:" + Build.MANUFACTURER + " " + Build.MODEL + " 系统:Android " + Build.VERSION.RELEASE
				+ " 版本:" + VersionUtils.getVersionName(context);
	}
}
