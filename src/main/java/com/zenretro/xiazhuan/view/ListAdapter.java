/*
 * Adapter for ListFragment that counts fragment.items, inflates list_item when no recycled view is
 * given, and lets fragment.bindItemView fill it. getItem returns null and getItemId returns 0, so
 * positions are the only key.
 */
package com.zenretro.xiazhuan.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.zenretro.xiazhuan.R;

/**
 * 列表数据适配器
 */
class ListAdapter extends BaseAdapter {
	
	final ListFragment fragment;
	
	ListAdapter(ListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try {
			if (convertView != null) {
				view = convertView;
			}else{
				view = LayoutInflater.from(fragment.context).inflate(R.layout.list_item, null);
			}
			if(fragment.items.size() == 0 || fragment.items.get(position) == null){
				return view;
			}
			fragment.bindItemView(position, view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}

}
