/*
 * "Later" button: dismisses the update dialog passed in at construction. The button is hidden
 * under forced updates, so this path only runs for optional updates.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * 以后再说：关闭更新弹窗
 */
class UpdateSkipListener implements View.OnClickListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;
	/**
	 * 更新弹窗
	 */
	private final AlertDialog dialog;

	UpdateSkipListener(UpdateManager manager, AlertDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
