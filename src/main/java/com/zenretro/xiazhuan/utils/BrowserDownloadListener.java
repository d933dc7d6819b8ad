package com.zenretro.xiazhuan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.view.ApkDownloader;

class BrowserDownloadListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final int browserType;
	private final Context context;

	BrowserDownloadListener(int browserType, Context context,
			AlertDialog dialog) {
		this.browserType = browserType;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int pendingCode;
		if (browserType <= 1) {
			pendingCode = AppConfig.wxShareType;
		} else if (browserType == 2) {
			pendingCode = AppConfig.qqShareType;
		} else {
			pendingCode = AppConfig.qzoneShareType;
		}

		switch (pendingCode) {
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
