package com.zenretro.xiazhuan.utils;

import android.content.Context;

public class ShareUtils {
	public static void cacheShareImage(Context context, String url) {
	}

	/** channel 0 微信好友，1 朋友圈，2 QQ，3 QQ空间 */
	public static void shareByChannel(Context context, int channel, String url, String title, String content) {
	}

	public static void shareViaOneKey(Context context, String platform, String url, String title, String text) {
	}
}
