/*
 * Hides the list page's top and bottom category panels when clicked, undoing what
 * ListPageFilterClickListener shows.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.R;

/**
 * 隐藏点击
 *
 */
class ListPageHideClickListener implements View.OnClickListener {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;
	
	ListPageHideClickListener(ListPageActivity listPageActivity) {
		this.activity = listPageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setGone(new int[]{R.id.list_page_top_fl,R.id.list_page_bottom_fl});
	}

}
