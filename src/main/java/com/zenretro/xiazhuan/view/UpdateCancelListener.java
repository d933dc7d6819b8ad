/*
 * Exits the app by finishing every activity tracked by ActivityUtils and then killing the process.
 * Under forced updates it is also reached from the back keys and from cancelling the download.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.utils.ActivityUtils;

/**
 * 不更新：退出应用
 */
class UpdateCancelListener implements View.OnClickListener {
	/**
	 * 更新
	 */
	final UpdateManager manager;

	UpdateCancelListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
