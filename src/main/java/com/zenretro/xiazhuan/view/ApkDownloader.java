/*
 * Constructing one shows a toast naming the download and starts the download thread; the object
 * keeps no state.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;

import com.zenretro.xiazhuan.utils.ToastUtils;

/**
 * 下载安装包并打开安装界面
 */
public class ApkDownloader {
	public ApkDownloader(Context context, String name, String url) {
		ToastUtils.show(context, "开始下载" + name);
		new ApkDownloadThread(context, name, url).start();
	}
}
