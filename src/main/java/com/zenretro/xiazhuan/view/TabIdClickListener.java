/*
 * Forwards a tab click to the list page through the static ListFragment.parentHandler, sending
 * message 100 with the tab's "tab_id" as a string, which ListPageHandler passes to
 * setCurrentItemById.
 */
package com.zenretro.xiazhuan.view;

import android.os.Message;
import android.view.View;

import java.util.HashMap;

/**
 * tab点击事件
 *
 */
class TabIdClickListener implements View.OnClickListener {
	/**
	 * 列表
	 */
	final ListFragment fragment;
	
	/**
	 * tab数据
	 */
	private final HashMap tabMap;
	
	TabIdClickListener(final ListFragment listFragment, final HashMap map) {
		this.fragment = listFragment;
		this.tabMap = map;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		message.what = 100;
		message.obj = String.valueOf(tabMap.get("tab_id"));
		ListFragment.parentHandler.sendMessage(message);
	}

}
