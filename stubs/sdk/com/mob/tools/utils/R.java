// Stand-in for the mob tools helper that ShareSDK uses (not served by any registry).
package com.mob.tools.utils;

import android.content.Context;

public class R {
	public static String getCachePath(Context context, String category) {
		return context.getCacheDir().getAbsolutePath() + "/ShareSDK";
	}
}
