/*
 * Keeps the tab strip and both category grids in step with the pager: each page change selects the
 * matching tab and redraws both grids so their highlight follows.
 */
package com.zenretro.xiazhuan.view;

import android.support.v4.view.ViewPager;

/**
 * 分类页切换：标签与分类面板的高亮跟随
 */
class ListPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ListPageActivity activity;

	ListPageChangeListener(ListPageActivity listPageActivity) {
		activity = listPageActivity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabStrip.selectTab(position);
		activity.topAdapter.notifyDataSetChanged();
		activity.bottomAdapter.notifyDataSetChanged();
	}
}
