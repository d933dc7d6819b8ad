/*
 * Dismisses the AlertDialog given at construction whenever the bound view is clicked; onClick does
 * nothing else and does not touch the stored MainActivity.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * 消除弹窗
 *
 */
class DialogDismissClickListener implements View.OnClickListener{
	/**
	 * 主活动
	 */
	final MainActivity activity;
	/**
	 * 弹窗
	 */
	private final AlertDialog dialog;
	
	DialogDismissClickListener(MainActivity mainActivity, AlertDialog dialog){
		this.activity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
