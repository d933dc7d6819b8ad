/*
 * Retries loading by calling the YaoQingActivity's loadData on every click.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 数据加载错误点击监听
 * */
class YaoQingLoadClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingLoadClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
