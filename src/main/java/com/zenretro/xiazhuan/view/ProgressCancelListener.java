/*
 * Cancels the download dialog. It clears the manager's downloading flag and dismisses the progress
 * dialog; under a forced update it then exits the whole app through UpdateCancelListener.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 取消下载：强制更新时退出应用
 */
class ProgressCancelListener implements View.OnClickListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	ProgressCancelListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		manager.downloading = false;
		manager.progressDialog.dismiss();
		if (UpdateManager.forceUpdate) new UpdateCancelListener(manager).onClick(v);
	}
}
