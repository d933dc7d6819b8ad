/*
 * On click, sets the list page's top and bottom category panels to gone, the same two views the
 * other list page panel listeners toggle.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.R;

/**
 * 隐藏分类栏点击事件
 *
 */
class ListPageShowClickListener implements View.OnClickListener {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;
	
	ListPageShowClickListener(ListPageActivity listPageActivity) {
		this.activity = listPageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setGone(new int[]{R.id.list_page_top_fl,R.id.list_page_bottom_fl});
	}

}
