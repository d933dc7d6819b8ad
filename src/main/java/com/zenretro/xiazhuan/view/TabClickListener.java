/*
 * Selects the tab stored in the clicked item's "index", hides the top and bottom category panels,
 * and refreshes topAdapter so the featured tab cells redraw with the new highlight.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.R;

import java.util.HashMap;

/**
 * 分类项点击事件
 */
class TabClickListener implements View.OnClickListener {
	/**
	 * 所属的适配器
	 */
	final TabAdapter adapter;

	
	/**
	 * 分类map
	 */
	private final HashMap tabMap;
	
	/**
	 * 分类项点击事件
	 * @param adapter
	 * @param map
	 */
	TabClickListener(TabAdapter adapter, final HashMap map) {
		this.adapter = adapter;
		this.tabMap = map;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.tabStrip.setCurrentItem(Integer.parseInt(String.valueOf(tabMap.get("index"))));
		adapter.activity.setGone(new int[]{R.id.list_page_top_fl,R.id.list_page_bottom_fl});
		adapter.activity.topAdapter.notifyDataSetChanged();
	}

}
