/*
 * Shows the activity's shareMessage as a toast when it is non-null and not empty. Otherwise it
 * starts a new thread whose ZhuanFaShareRunnable sends message 10008 to the activity's handler.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 分享点击事件触发
 * */
class ZhuanFaShareClick implements OnClickListener {
	ZhuanFaActivity activity;

	ZhuanFaShareClick(ZhuanFaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.shareMessage != null
				&& !activity.shareMessage.equals("")) {
			activity.showToast(activity.shareMessage);
		} else {
			new Thread(new ZhuanFaShareRunnable(this)).start();
		}
	}
}
