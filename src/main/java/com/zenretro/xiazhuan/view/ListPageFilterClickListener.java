/*
 * Shows the top and bottom category panels on click; the hide listeners and the tab click
 * listeners set the same two views gone again.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.R;

/**
 * 分类按钮点击事件
 *
 */
class ListPageFilterClickListener implements View.OnClickListener {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;
	
	ListPageFilterClickListener(ListPageActivity listPageActivity) {
		this.activity = listPageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setVisibility(new int[]{R.id.list_page_top_fl,R.id.list_page_bottom_fl});
	}

}
