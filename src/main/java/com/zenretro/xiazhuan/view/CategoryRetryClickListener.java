/*
 * Retry button handler that starts a fresh CategoryLoadTask for the same activity and sends
 * message 0 so the loading animation shows while the request runs.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 按钮点击事件
 *
 */
class CategoryRetryClickListener implements View.OnClickListener {
	
	/**
	 * 分类加载任务
	 */
	final CategoryLoadTask task;
	
	CategoryRetryClickListener(CategoryLoadTask categoryLoadTask) {
		task = categoryLoadTask;
	}

	@Override
	public void onClick(View v) {
		// 重新加载版块
		new CategoryLoadTask(task.activity);
		task.activity.handler.sendEmptyMessage(0);
	}
}
