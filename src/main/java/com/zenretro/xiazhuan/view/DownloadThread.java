/*
 * Downloads the update package in the background into the app's external files directory and
 * reports through UpdateManager's handler. It shares state with UpdateManager: downloading is set
 * at start and doubles as a cancel flag checked on every read, and progress holds the last percent
 * sent. The handler receives 1 to 99 while reading, 100 once the copy ends without cancellation,
 * and -1 on any exception.
 */
package com.zenretro.xiazhuan.view;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包，向handler报告进度
 */
class DownloadThread extends Thread {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	DownloadThread(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.downloading = true;
		try {
			if (manager.downloadDir == null) {
				// The directory is looked up once and kept on the manager, so later runs reuse it.
				manager.downloadDir = manager.context.getExternalFilesDir(null).getPath();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(UpdateManager.downloadUrl).openConnection();
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(new File(manager.downloadDir, "瞎转.apk"));
			byte[] buf = new byte[4096];
			int n, count = 0;
			while (manager.downloading && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				count += n;
				// The long multiply keeps large files from overflowing int: 30,000,000 bytes read
				// against a length of 40,000,000 gives 3,000,000,000 / 40,000,000 = 75.
				int percent = (int) (count * 100L / length);
				// Only rising values below 100 are sent, so each percent goes out at most once and
				// 100 stays reserved for the completion message.
				if (percent > manager.progress && percent < 100) {
					manager.progress = percent;
					manager.handler.sendEmptyMessage(percent);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			// 下载完成才安装，取消则不再报告
			if (manager.downloading) manager.handler.sendEmptyMessage(100);
		} catch (Exception e) {
			manager.handler.sendEmptyMessage(-1);
		}
	}
}
