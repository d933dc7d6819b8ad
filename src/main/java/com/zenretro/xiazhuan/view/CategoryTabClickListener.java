/*
 * A click listener bound to one tab index; a click only asks the strip to move its ViewPager to
 * that page.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 标签栏标签点击事件
 */
class CategoryTabClickListener implements View.OnClickListener {
	final CategoryTabStrip tabStrip;
	/**
	 * 标签位置
	 */
	private final int position;

	CategoryTabClickListener(CategoryTabStrip strip, int position) {
		this.tabStrip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		tabStrip.setCurrentItem(position);
	}
}
