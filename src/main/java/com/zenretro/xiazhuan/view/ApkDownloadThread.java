/*
 * Streams a URL into name.apk in the app's external files directory, or in its cache directory
 * when external storage is unavailable. It then posts an InstallApkRunnable carrying the file to
 * the main looper. A failure only prints a stack trace, so nothing is posted.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载 name.apk 到应用文件目录，完成后在主线程打开安装界面
 */
class ApkDownloadThread extends Thread {
	private final Context context;
	private final String name;
	private final String url;

	ApkDownloadThread(Context context, String name, String url) {
		this.context = context;
		this.name = name;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			File dir = context.getExternalFilesDir(null);
			// getExternalFilesDir returns null when shared storage is not available.
			if (dir == null) dir = context.getCacheDir();
			// An earlier file with the same name is overwritten.
			File file = new File(dir, name + ".apk");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
			out.close();
			in.close();
			new Handler(Looper.getMainLooper()).post(new InstallApkRunnable(context, file));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
