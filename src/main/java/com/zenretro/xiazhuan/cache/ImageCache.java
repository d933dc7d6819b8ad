package com.zenretro.xiazhuan.cache;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageCache {
	public ImageCache(Context context) {
	}

	public Bitmap loadBitmap(String url, String key, ImageCallback callback) {
		return null;
	}
}
