/*
 * Item click listener that forwards parent, view, position and id unchanged to the fragment's
 * openDetail.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final ListFragment fragment;
	
	ListItemClickListener(ListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openDetail(parent, view, position, id);
	}

}
