/*
 * Click handler for a dialog button: it picks the share type that AppConfig holds for this
 * channel, starts an ApkDownloader for the app that type calls for, then closes the dialog it was
 * built with.
 */
package com.zenretro.xiazhuan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.view.ApkDownloader;

class BrowserDownloadListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final int channel;
	private final Context context;

	BrowserDownloadListener(int channel, Context context,
			AlertDialog dialog) {
		this.channel = channel;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int shareType;
		// Channels 1 and below share the first setting, 2 takes the second, and every other value
		// (3, 4, …) takes the third.
		if (channel <= 1) {
			shareType = AppConfig.wxShareType;
		} else if (channel == 2) {
			shareType = AppConfig.qqShareType;
		} else {
			shareType = AppConfig.qzoneShareType;
		}

		// Share types with no case start no download, but the dialog is still dismissed below.
		switch (shareType) {
		case 2:
			new ApkDownloader(context, "牛逼赚分享助手",
					"https://app.helper.example/zhushou.apk");
			break;
		case 3:
		case 5:
			new ApkDownloader(context, "QQ浏览器",
					"https://app.mirror.example/qqbrowser.apk");
			break;
		case 4:
			new ApkDownloader(context, "UC浏览器",
					"https://app.mirror.example/ucbrowser.apk");
			break;
		}

		dialog.dismiss();
	}
}
