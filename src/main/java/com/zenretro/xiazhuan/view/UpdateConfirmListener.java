/*
 * "Update now" button. It delegates to showProgressDialog, which builds the progress dialog and
 * starts the download thread; the update dialog itself is not dismissed here.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 立即更新：显示下载进度并开始下载
 */
class UpdateConfirmListener implements View.OnClickListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	UpdateConfirmListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		manager.showProgressDialog();
	}
}
