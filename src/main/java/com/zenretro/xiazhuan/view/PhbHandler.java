/*
 * Toggles the ranking list's visibility from messages posted to it. What 1 hides both the loading
 * and retry layouts and shows the list; what 2 hides the list and leaves the other layouts as the
 * caller set them.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;

import com.zenretro.xiazhuan.R;

/**
 * 排行榜：1 显示列表，2 隐藏列表（显示加载中或重试由调用方先设）
 */
class PhbHandler extends Handler {
	final PhbActivity activity;

	PhbHandler(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other what values fall through and change nothing.
		switch (msg.what) {
		case 1:
			activity.setGoneVisibility(new int[] { R.id.loadinglayout, R.id.tryagain_layout },
					new int[] { R.id.listview });
			break;
		case 2:
			activity.setGone(new int[] { R.id.listview });
			break;
		}
	}
}
