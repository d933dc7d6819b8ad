/*
 * Opens NoticeActivity for result with request code 3 on every click, with no login check, unlike
 * the other main-screen entries.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 主页通知
 */
class MainNoticeClickListener implements View.OnClickListener {
	/**
	 * 主活动
	 */
	final MainActivity activity;
	
	MainNoticeClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		// 点击了通知消息
		activity.startActivityForResult(NoticeActivity.class, 3);
	}
}
