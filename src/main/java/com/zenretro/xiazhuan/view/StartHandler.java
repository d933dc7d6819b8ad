/*
 * Handles the splash jump for any message. On first launch it creates a shortcut and records that
 * in the "start" preferences; it then opens MainActivity and finishes the splash.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

/**
 * 首次启动创建快捷方式，然后进入主页
 */
class StartHandler extends Handler {
	/**
	 * 启动页
	 */
	final StartActivity activity;

	StartHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			SharedPreferences sp = activity.getSharedPreferences("start", Context.MODE_PRIVATE);
			if (sp.getBoolean("first", true)) {
				activity.createShortcut();
				// commit() writes synchronously. If createShortcut throws, the flag is not saved
				// and MainActivity is not opened, because the catch only logs.
				sp.edit().putBoolean("first", false).commit();
			}
			activity.startActivityFinish(MainActivity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
