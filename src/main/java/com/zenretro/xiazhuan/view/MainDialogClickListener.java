/*
 * Click handler for a button inside a main-screen dialog: tabType chooses the destination, and the
 * dialog is dismissed afterwards for every type, unknown ones included. Types 4 and 5 open
 * YaoQingActivity and HongBaoActivity. Type 6 opens WebDetailActivity with the stored title and
 * url plus fixed act and isreturn extras. Every destination is started for result with request
 * code 1.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * 弹窗点击事件
 */
class MainDialogClickListener implements View.OnClickListener {
	/**
	 * 主活动
	 */
	final MainActivity activity;
	/**
	 * tabType
	 */
	private final int tabType;
	/**
	 * title
	 */
	private final String title;
	/**
	 * url
	 */
	private final String url;
	/**
	 * 弹窗
	 */
	private final AlertDialog dialog;
	
	MainDialogClickListener(MainActivity mainActivity, int tabType, String title, String url, AlertDialog dialog){
		this.activity = mainActivity;
		this.tabType = tabType;
		this.title = title;
		this.url = url;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (tabType) {
		case 4:
			// 转到邀请好友页
			activity.startActivityForResult(YaoQingActivity.class, 1);
			break;
		case 5:
			// 转到红包页
			activity.startActivityForResult(HongBaoActivity.class, 1);
			break;
		case 6:
			// 转到网页详情页
			Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
			intent.putExtra("act", "szkb");
			intent.putExtra("isreturn", "1");
			intent.putExtra("title", title);
			intent.putExtra("url", url);
			activity.startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
