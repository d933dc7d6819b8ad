/*
 * Receives the bitmap on the main thread once ImageCache has downloaded and decoded it.
 */
package com.zenretro.xiazhuan.cache;

import android.graphics.Bitmap;

public interface ImageCallback {
	void imageLoaded(Bitmap bitmap, String url);
}
