/*
 * Switches NoticeActivity's list area by message code: 1 hides the loading and retry layouts and
 * shows the list, and 2 hides only the list, leaving the other layouts as they were. Any other
 * code changes nothing.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;

import com.zenretro.xiazhuan.R;

class NoticeHandler extends Handler {
	final NoticeActivity activity;

	NoticeHandler(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 显示列表
			activity.setGoneVisibility(new int[] { R.id.loadinglayout, R.id.tryagain_layout }, new int[] { R.id.listview });
			break;
		case 2:
			// 隐藏列表，显示加载中或重试
			activity.setGone(new int[] { R.id.listview });
			break;
		}
		super.handleMessage(msg);
	}
}
