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
	final UpdateActivity activity;

	UpdateHandler(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what < 0) {
				activity.progressDialog.dismiss();
				ToastUtils.show(activity.context, "下载失败，请稍后重试");
			} else {
				activity.progressText.setText("已下载" + msg.what + "%");
				if (msg.what == 100) {
					activity.progressDialog.dismiss();
					activity.installApk();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
