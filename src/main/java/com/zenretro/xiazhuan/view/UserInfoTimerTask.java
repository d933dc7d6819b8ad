/*
 * Timer job that starts a UserInfoRequest on each run, but only while getUserInfo() holds at least
 * one entry.
 */
package com.zenretro.xiazhuan.view;

import java.util.TimerTask;

class UserInfoTimerTask extends TimerTask {
	/**
	 * 主活动
	 */
	final MainActivity activity;

	/**
	 * 构造函数
	 * @param mainActivity
	 */
	UserInfoTimerTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public void run() {
		// 请求用户信息
		if (activity.getUserInfo().size() > 0) {
			new UserInfoRequest(activity);
		}
	}
}
