package com.zenretro.xiazhuan.utils;

import android.content.Context;

public class NetworkUtils {
	public static boolean isNetworkAvailable(Context context) {
		return true;
	}
}
