/*
 * On each click, sends empty message 0 to the YaoQingDetailActivity's handler and then calls the
 * activity's refreshData.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 刷新点击监听
 * */
class YaoQingDetailRefreshClick implements OnClickListener {
	YaoQingDetailActivity activity;

	YaoQingDetailRefreshClick(YaoQingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(0);
		activity.refreshData();
	}
}
