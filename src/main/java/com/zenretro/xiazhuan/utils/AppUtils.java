package com.zenretro.xiazhuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zenretro.xiazhuan.cache.ImageCache;

import java.io.InputStream;

public class AppUtils {
	/** 圆形头像 */
	public static Bitmap processBitmap(Bitmap bitmap) {
		return bitmap;
	}

	public static int dipToPx(Context context, int dip) {
		return dip;
	}

	public static void loadImage(Context context, ImageCache cache, String url, ImageView imageView,
			int defaultRes) {
	}

	public static InputStream loadResource(Context context, int resId) {
		return null;
	}

	public static Bitmap toBitmap(InputStream stream) {
		return null;
	}

	public static void copyText(Context context, String text) {
	}

	/** 用系统浏览器打开 */
	public static void openUrl(Context context, String url) {
	}

	/** index 起的部分（小数）字号变小 */
	public static String formatBalanceHtml(String text, int index, int bigSize, int smallSize) {
		return text;
	}

	public static IWXAPI getWXApi(Context context, boolean login) {
		return null;
	}
}
