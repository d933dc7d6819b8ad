/*
 * Back button of ListPageActivity; it passes RESULT_OK to the activity's setResultFinish, so the
 * caller sees a normal close rather than a cancel.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;

/**
 * 以 RESULT_OK 结束页面的点击事件
 */
class ListPageBackClickListener implements View.OnClickListener {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;
	
	ListPageBackClickListener(ListPageActivity listPageActivity) {
		activity = listPageActivity;
	}

	@Override
	public void onClick(View v) {
		// Closes the page, reporting RESULT_OK to the caller that started it for a result.
		activity.setResultFinish(Activity.RESULT_OK);
	}

}
