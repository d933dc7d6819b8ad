/*
 * Article list screen with a category tab strip, one ListFragment per category in a ViewPager, and
 * two category grids for featured and normal entries. Categories come from the gridview_tree_map
 * cache when present; the cached path posts message 1 to ListPageHandler instead of building at
 * once. Without a cache, CategoryLoadTask fetches them. initPagers splits the list, creates the
 * fragments, sets the static ListFragment.parentHandler and connects pager, tabs and grids.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 转发文章列表：分类标签 + 每个分类一页
 */
public class ListPageActivity extends BaseFramentActivity {
	/**
	 * Every category in list order; initPagers gives each map an index key equal to its position,
	 * which is also its pager page because the fragments are added in the same loop.
	 */
	ArrayList<HashMap<String, Object>> allCategories = new ArrayList<HashMap<String, Object>>();
	/**
	 * Categories whose is_top is the string 1.
	 */
	ArrayList<HashMap<String, Object>> featuredCategories = new ArrayList<HashMap<String, Object>>();
	/**
	 * All other categories, including those with no is_top, which reads as the text null.
	 */
	ArrayList<HashMap<String, Object>> normalCategories = new ArrayList<HashMap<String, Object>>();
	ArrayList<ListFragment> fragments = new ArrayList<ListFragment>();
	Handler handler = new ListPageHandler(this);
	CategoryTabStrip tabStrip;
	ViewPager pager;
	BaseAdapter topAdapter;
	BaseAdapter bottomAdapter;

	/**
	 * 分类加载后：分面板，每个分类一页
	 */
	void initPagers() {
		// Each run appends to featuredCategories, normalCategories and fragments without clearing
		// them, so it must run once per category list or every entry is duplicated.
		for (int i = 0; i < allCategories.size(); i++) {
			HashMap<String, Object> map = allCategories.get(i);
			map.put("index", i);
			if (String.valueOf(map.get("is_top")).equals("1")) {
				featuredCategories.add(map);
			} else {
				normalCategories.add(map);
			}
			ListFragment fragment = new ListFragment();
			fragment.categoryId = String.valueOf(map.get("cate_id"));
			fragments.add(fragment);
		}
		// Set before the pager adapter exists, so tag clicks from any ListFragment reach this
		// activity's handler; the last activity to run initPagers owns the static field.
		ListFragment.parentHandler = handler;
		// The adapter serves the fragments list, so that list must be complete before this line.
		pager.setAdapter(new ListPagerAdapter(this));
		pager.setOnPageChangeListener(new ListPageChangeListener(this));
		tabStrip.setViewPager(pager, allCategories);
		topAdapter.notifyDataSetChanged();
		bottomAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		tabStrip = (CategoryTabStrip) findViewById(R.id.list_page_tabs);
		pager = (ViewPager) findViewById(R.id.list_page_pager);
		topAdapter = new TabAdapter(this);
		bottomAdapter = new CateAdapter(this);
		((GridView) findViewById(R.id.list_page_top_fl)).setAdapter(topAdapter);
		((GridView) findViewById(R.id.list_page_bottom_grid)).setAdapter(bottomAdapter);
		findViewById(R.id.list_page_filter).setOnClickListener(new ListPageFilterClickListener(this));
		findViewById(R.id.list_page_hide).setOnClickListener(new ListPageHideClickListener(this));
		findViewById(R.id.list_page_show).setOnClickListener(new ListPageShowClickListener(this));
		findViewById(R.id.list_page_back).setOnClickListener(new ListPageBackClickListener(this));
		findViewById(R.id.list_page_help).setOnClickListener(new DetailLinkClickListener(this));
		// 有缓存的分类时直接显示
		if (CacheManager.get("gridview_tree_map") != null) {
			allCategories = CacheManager.get("gridview_tree_map");
			// The message is handled on a later turn of the main loop, after onLoad has finished
			// wiring the views.
			handler.sendEmptyMessage(1);
		} else {
			// Constructing the task starts the request; nothing keeps a reference to it.
			new CategoryLoadTask(this);
		}
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_list_page);
	}
}
