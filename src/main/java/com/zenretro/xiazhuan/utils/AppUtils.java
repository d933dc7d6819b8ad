/*
 * Assorted helpers for bitmaps, units, clipboard, browser, HTML text and the WeChat API. loadImage
 * connects an ImageView to ImageCache, passing an ImageViewCallback so that a later download
 * replaces the default image on the main thread.
 */
package com.zenretro.xiazhuan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.net.Uri;
import android.widget.ImageView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenretro.xiazhuan.cache.ImageCache;
import com.zenretro.xiazhuan.cache.ImageCallback;
import com.zenretro.xiazhuan.config.AppConfig;

import java.io.InputStream;

public class AppUtils {
	/** 圆形头像 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		// Crops to the centered square: a 200x100 bitmap gives size 100 and is drawn at x -50,
		// which keeps its middle.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Path circle = new Path();
		circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
		canvas.clipPath(circle);
		canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, null);
		return output;
	}

	public static int dipToPx(Context context, int dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 先显示默认图，再显示缓存或下载到的图片 */
	public static void loadImage(Context context, ImageCache cache, String url, ImageView imageView,
			int defaultRes) {
		imageView.setImageResource(defaultRes);
		// Slashes are stripped to form the key, and ImageCache then hashes that key for the file
		// name. On a cache hit the bitmap comes back now and no callback follows.
		Bitmap bitmap = cache.loadBitmap(url, url.replaceAll("/", ""), new ImageViewCallback(imageView));
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	public static InputStream loadResource(Context context, int resId) {
		return context.getResources().openRawResource(resId);
	}

	public static Bitmap toBitmap(InputStream stream) {
		return BitmapFactory.decodeStream(stream);
	}

	public static void copyText(Context context, String text) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("text", text));
		ToastUtils.show(context, "复制成功");
	}

	/** 用系统浏览器打开 */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** index 起的部分（小数）字号变小 */
	public static String formatBalanceHtml(String text, int index, int bigSize, int smallSize) {
		// An index of 0 returns the text unchanged.
		if (index == 0) {
			return text;
		}
		// For example, "12.34" with index 2 gives "12<small>.34</small>"; an index past the text
		// length makes substring throw.
		return text.substring(0, index) + "<small>" + text.substring(index) + "</small>";
	}

	public static IWXAPI getWXApi(Context context, boolean login) {
		// A new API object is created and registered with AppConfig.wxAppId on every call.
		IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId, true);
		api.registerApp(AppConfig.wxAppId);
		return api;
	}

	/** 图片下载完成后显示 */
	private static class ImageViewCallback implements ImageCallback {
		private final ImageView imageView;

		ImageViewCallback(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		public void imageLoaded(Bitmap bitmap, String url) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
