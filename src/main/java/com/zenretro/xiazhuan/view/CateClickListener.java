/*
 * Click handler for a normal-category cell: it moves the tab strip to the cell's stored "index",
 * hides the top and bottom category panels, and refreshes bottomAdapter so the highlight follows
 * the new tab.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

import com.zenretro.xiazhuan.R;

import java.util.HashMap;

/**
 * 普通分类点击事件
 */
class CateClickListener implements View.OnClickListener {
	/**
	 * 所属的适配器
	 */
	final CateAdapter adapter;

	/**
	 * 分类map
	 */
	private final HashMap tabMap;
	
	/**
	 * 构造函数
	 * @param adapter
	 * @param map
	 */
	CateClickListener(CateAdapter adapter, final HashMap map) {
		this.adapter = adapter;
		this.tabMap = map;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.tabStrip.setCurrentItem(Integer.parseInt(String.valueOf(tabMap.get("index"))));
		adapter.activity.setGone(new int[]{R.id.list_page_top_fl,R.id.list_page_bottom_fl});
		adapter.activity.bottomAdapter.notifyDataSetChanged();
	}

}
