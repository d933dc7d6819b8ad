/*
 * Looks an image up by key, first in a per-instance memory map and then in a file under the app
 * cache directory, and otherwise downloads it on a new thread. loadBitmap returns at once with
 * null on a miss. The Loader then writes the file, decodes it and posts itself to the main looper,
 * where its second run stores the bitmap in memory and calls back. The memory map lives only as
 * long as this instance, while the files persist across instances.
 */
package com.zenretro.xiazhuan.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 图片缓存：内存与缓存目录中的文件，没有时在后台下载
 */
public class ImageCache {
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	private final File dir;

	public ImageCache(Context context) {
		dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
	}

	/** 返回已缓存的图片；没有时返回 null，下载后在主线程回调 callback */
	public Bitmap loadBitmap(String url, String key, ImageCallback callback) {
		Bitmap bitmap = bitmaps.get(key);
		if (bitmap == null && getFile(key).exists()) {
			bitmap = BitmapFactory.decodeFile(getFile(key).getPath());
		}
		if (bitmap == null) {
			// Each miss starts its own thread, so repeated calls for a key that is still
			// downloading start more downloads.
			new Thread(new Loader(this, url, key, callback)).start();
		} else {
			bitmaps.put(key, bitmap);
		}
		return bitmap;
	}

	private File getFile(String key) {
		// The file name is the key's hashCode in decimal, so two keys with equal hash codes share
		// one file.
		return new File(dir, String.valueOf(key.hashCode()));
	}

	/** 先在后台线程下载到文件，再投递到主线程放入内存并回调 */
	private static class Loader implements Runnable {
		private final ImageCache cache;
		private final String url;
		private final String key;
		private final ImageCallback callback;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private Bitmap bitmap;

		Loader(ImageCache cache, String url, String key, ImageCallback callback) {
			this.cache = cache;
			this.url = url;
			this.key = key;
			this.callback = callback;
		}

		@Override
		public void run() {
			// A non-null bitmap marks the second run, which happens on the main thread after
			// handler.post.
			if (bitmap != null) {
				cache.bitmaps.put(key, bitmap);
				if (callback != null) {
					callback.imageLoaded(bitmap, url);
				}
				return;
			}
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				InputStream in = conn.getInputStream();
				File file = cache.getFile(key);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				bitmap = BitmapFactory.decodeFile(file.getPath());
				// A file that does not decode produces no callback, and exceptions of any kind are
				// swallowed, so a failed load is silent.
				if (bitmap != null) {
					handler.post(this);
				}
			} catch (Exception e) {
			}
		}
	}
}
