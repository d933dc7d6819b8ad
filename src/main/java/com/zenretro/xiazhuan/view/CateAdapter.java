/*
 * Renders each entry of the activity's normalCategories list as a tab cell, highlights the one
 * whose "index" matches the tab strip's current item, and attaches a CateClickListener for
 * selection. The adapter keeps no state of its own: count and content are read from the activity
 * on every call, so notifyDataSetChanged after the list or the current tab changes is what
 * refreshes the highlight.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenretro.xiazhuan.R;

import java.util.HashMap;

class CateAdapter extends BaseAdapter{
	
	final ListPageActivity activity;
	CateAdapter(ListPageActivity listPageActivity) {
		activity = listPageActivity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View views = null;
		
		if (convertView == null) {
			views = LayoutInflater.from(activity.context).inflate(R.layout.list_fragment_top_category_tab, null);
		} else {
			views = convertView;
		}
		
		// The size check guards get(position) on an empty list, and a null entry returns the cell
		// unchanged, so a recycled cell keeps its previous text and listener.
		if (activity.normalCategories.size() != 0 && activity.normalCategories.get(position) != null) {
			HashMap<String, Object> map = activity.normalCategories.get(position);
			activity.setViewText(views, R.id.top_category_tab_cateName,
					Html.fromHtml(String.valueOf(map.get("cate_name"))));
			
			// Both sides are compared as strings, so an "index" stored as the number 3 or the text
			// "3" matches current item 3.
			if (String.valueOf(map.get("index")).equals(String.valueOf(activity.tabStrip.getCurrentItem()))) {
				activity.setViewTextColor(views, R.id.top_category_tab_cateName, R.color.common_app_color_white);
				activity.setViewBackground(views, R.id.top_category_tab_cateName, R.drawable.edit_bg_2);
			} else {
				activity.setViewTextColor(views, R.id.top_category_tab_cateName, R.color.common_app_color_4f5369);
				activity.setViewBackground(views, R.id.top_category_tab_cateName, R.drawable.edit_bg_1);
			}
			views.findViewById(R.id.top_category_tab_cateName).setOnClickListener(new CateClickListener(this,map));
		}
		return views;
	}

	@Override
	public int getCount() {
		return activity.normalCategories.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
