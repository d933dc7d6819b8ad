/*
 * Back key on the update dialog. Under a forced update it exits the app through
 * UpdateCancelListener; otherwise it dismisses the dialog. The back key is consumed, and other
 * keys return false so default handling applies.
 */
package com.zenretro.xiazhuan.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 更新弹窗的返回键：强制更新时退出应用，否则关闭弹窗
 */
class UpdateKeyListener implements DialogInterface.OnKeyListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	UpdateKeyListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return false;
		if (UpdateManager.forceUpdate) new UpdateCancelListener(manager).onClick(null);
		else dialog.dismiss();
		return true;
	}
}
