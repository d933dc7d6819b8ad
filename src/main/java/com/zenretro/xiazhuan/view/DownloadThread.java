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
	final UpdateActivity activity;

	DownloadThread(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.downloading = true;
		try {
			if (activity.downloadDir == null) {
				activity.downloadDir = activity.context.getExternalFilesDir(null).getPath();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(UpdateActivity.downloadUrl).openConnection();
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(new File(activity.downloadDir, "瞎转.apk"));
			byte[] buf = new byte[4096];
			int n, count = 0;
			while (activity.downloading && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				count += n;
				int percent = (int) (count * 100L / length);
				if (percent > activity.progress && percent < 100) {
					activity.progress = percent;
					activity.handler.sendEmptyMessage(percent);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			// 下载完成才安装，取消则不再报告
			if (activity.downloading) activity.handler.sendEmptyMessage(100);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(-1);
		}
	}
}
