/*
 * Opens the system package installer for the given APK file through an ACTION_VIEW intent.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;

// 打开安装界面
class InstallApkRunnable implements Runnable {
	private final Context context;
	private final File file;

	InstallApkRunnable(Context context, File file) {
		this.context = context;
		this.file = file;
	}

	@Override
	public void run() {
		// 允许以 file:// 交给安装器
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is required when starting an activity from a context that may not be an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
