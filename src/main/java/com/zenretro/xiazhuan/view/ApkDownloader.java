package com.zenretro.xiazhuan.view;

import android.content.Context;

/**
 * 下载安装包并打开安装界面
 */
public class ApkDownloader {
	public ApkDownloader(Context context, String name, String url) {
	}
}
