/*
 * Sizes the grid from activity.dataList and builds each cell by reusing or inflating
 * activity.itemLayout, setting its padding, then letting activity.fillItem fill it.
 */
package com.zenretro.xiazhuan.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 网格数据适配器
 */
class GridAdapter extends BaseAdapter {
	
	final GridViewBaseActivity activity;
	
	GridAdapter(GridViewBaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0, so callers must index dataList by position
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(activity.mContext).inflate(activity.itemLayout, null);
		}
		// An empty list or a null slot returns the bare view with no padding set and no fillItem
		// call.
		if(activity.dataList.size() == 0 || activity.dataList.get(position) == null){
			return view;
		}
		if(activity.paddingEnabled){
			if(activity.columnCount > 1){
				// With columnCount 3, positions 0, 3, 6 form the left column and get left padding,
				// 2, 5, 8 form the right and get right padding, and 1, 4, 7 get neither side;
				// every cell gets bottom padding, and top padding goes only to positions 0 to 2
				// when firstRowPadding is set.
				if(position % activity.columnCount == 0){
					view.setPadding(
							activity.itemPadding,
							(activity.firstRowPadding ? (position < activity.columnCount ? activity.itemPadding : 0) : 0),
							0,
							activity.itemPadding);
				}else if(position % activity.columnCount == (activity.columnCount - 1)){
					view.setPadding(
							0,
							(activity.firstRowPadding ? (position < activity.columnCount ? activity.itemPadding : 0) : 0),
							activity.itemPadding,
							activity.itemPadding);
				}else{
					view.setPadding(
							0,
							(activity.firstRowPadding ? (position < activity.columnCount ? activity.itemPadding : 0) : 0),
							0,
							activity.itemPadding);
				}
			}else{
				view.setPadding(
						activity.itemPadding,
						(activity.firstRowPadding ? (position < activity.columnCount ? activity.itemPadding : 0) : 0),
						activity.itemPadding,
						activity.itemPadding);
			}
		}
		activity.fillItem(position, view);
		return view;
	}

}
