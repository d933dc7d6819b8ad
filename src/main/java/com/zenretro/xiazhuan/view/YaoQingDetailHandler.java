package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;

import com.zenretro.xiazhuan.R;

class YaoQingDetailHandler extends Handler {
	final YaoQingDetailActivity activity;

	YaoQingDetailHandler(YaoQingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 0 shows the loader. Code 1 (failed) shows only the no-data view, code 2 (loaded)
		// only the info view, and other codes are ignored.
		switch (msg.what) {
		case 0:
			activity.setVisibility(new int[] { R.id.load_loading });
			break;
		case 1:
			activity.setGoneVisibility(new int[] { R.id.load_info,
					R.id.load_loading }, new int[] { R.id.load_nodata });
			break;
		case 2:
			activity.setGoneVisibility(new int[] { R.id.load_loading,
					R.id.load_nodata }, new int[] { R.id.load_info });
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
