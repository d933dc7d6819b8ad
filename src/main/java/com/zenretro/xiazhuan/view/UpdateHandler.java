/*
 * Receives download progress as msg.what. A negative value dismisses the progress dialog and
 * toasts the failure. 0 to 100 updates the text, so 42 shows "已下载42%", and exactly 100 also
 * dismisses the dialog and calls installApk.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;

import com.zenretro.xiazhuan.utils.ToastUtils;

/**
 * 下载进度：what为百分比，-1为失败
 */
class UpdateHandler extends Handler {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	UpdateHandler(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Errors, such as progressText not yet set, are only logged.
		try {
			if (msg.what < 0) {
				manager.progressDialog.dismiss();
				ToastUtils.show(manager.context, "下载失败，请稍后重试");
			} else {
				manager.progressText.setText("已下载" + msg.what + "%");
				if (msg.what == 100) {
					manager.progressDialog.dismiss();
					manager.installApk();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
