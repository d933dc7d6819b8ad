/*
 * Starts an Intent carrying qqGroupUrl as its data. It shows a busy toast when no address is
 * loaded, and a not-installed toast when starting the activity throws, for example when no app can
 * handle it.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MainQqClickListener implements View.OnClickListener {

	
	/**
	 * 主活动
	 */
	final MainActivity activity;

	
	MainQqClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		// 打开QQ链接
		if (activity.qqGroupUrl != "") {
			try {
				Intent intent = new Intent();
				intent.setData(Uri.parse(activity.qqGroupUrl));
				activity.startActivity(intent);
			} catch (Exception e) {
				// 未安装手Q或安装的版本不支持
				activity.showToast("您尚未安装手Q或安装的版本不支持");
			}
		} else {
			activity.showToast("网络繁忙，请稍后重试");
		}
	}
}
