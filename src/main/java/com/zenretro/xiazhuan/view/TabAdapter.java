/*
 * Renders featuredCategories as tab cells, mirroring CateAdapter. Each cell shows its cate_name as
 * HTML, is highlighted when its "index" equals the tab strip's current item, and gets a
 * TabClickListener. Count and items are read live from the activity, so notifyDataSetChanged is
 * what re-applies the highlight after the tab changes.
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

/**
 * 分类列表项数据
 *
 */
class TabAdapter extends BaseAdapter{
	
	final ListPageActivity activity;
	
	TabAdapter(ListPageActivity listPageActivity) {
		this.activity = listPageActivity;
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
		
		// The size check avoids get(position) on an empty list, and a null entry returns the cell
		// unchanged, so a recycled cell keeps its old text and listener.
		if (activity.featuredCategories.size() != 0 && activity.featuredCategories.get(position) != null) {
			HashMap<String, Object> map = activity.featuredCategories.get(position);
			activity.setViewText(views, R.id.top_category_tab_cateName,
					Html.fromHtml(String.valueOf(map.get("cate_name"))));
			
			// The string comparison lets an index stored as the number 2 or the text "2" match
			// current item 2.
			if (String.valueOf(map.get("index")).equals(String.valueOf(activity.tabStrip.getCurrentItem()))) {
				activity.setViewTextColor(views, R.id.top_category_tab_cateName, R.color.common_app_color_white);
				activity.setViewBackground(views, R.id.top_category_tab_cateName, R.drawable.edit_bg_2);
			} else {
				activity.setViewTextColor(views, R.id.top_category_tab_cateName, R.color.common_app_color_4f5369);
				activity.setViewBackground(views, R.id.top_category_tab_cateName, R.drawable.edit_bg_1);
			}
			views.findViewById(R.id.top_category_tab_cateName).setOnClickListener(new TabClickListener(this, map));
		}
		return views;
	}

	@Override
	public int getCount() {
		return activity.featuredCategories.size();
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
