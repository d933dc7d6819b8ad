package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 取消下载：强制更新时退出应用
 */
class ProgressCancelListener implements View.OnClickListener {
	/**
	 * 更新
	 */
	final UpdateActivity activity;

	ProgressCancelListener(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.downloading = false;
		activity.progressDialog.dismiss();
		if (UpdateActivity.forceUpdate) new UpdateCancelListener(activity).onClick(v);
	}
}
