/*
 * Makes the back key on the progress dialog behave exactly like the cancel button. Other keys
 * return false so the dialog handles them normally.
 */
package com.zenretro.xiazhuan.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 下载进度弹窗的返回键：同取消下载
 */
class ProgressKeyListener implements DialogInterface.OnKeyListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	ProgressKeyListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return false;
		// A null view is passed on; neither cancel listener reads its view argument.
		new ProgressCancelListener(manager).onClick(null);
		return true;
	}
}
