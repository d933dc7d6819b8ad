/*
 * A horizontally scrolling row of text tabs, one per category map, where each tab switches a
 * ViewPager to its page. setViewPager must run before the other methods, because they read pager
 * and categories. Only selectTab recolors tabs; setCurrentItem changes the page without
 * recoloring.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类标签栏，切换其下的 ViewPager
 */
public class CategoryTabStrip extends HorizontalScrollView {
	/**
	 * 标签容器
	 */
	private final LinearLayout tabs;
	/**
	 * 分类页
	 */
	ViewPager pager;
	/**
	 * 分类，按页顺序
	 */
	ArrayList<HashMap<String, Object>> categories;

	public CategoryTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	/**
	 * 每个分类一个标签
	 */
	void setViewPager(ViewPager viewPager, ArrayList<HashMap<String, Object>> list) {
		pager = viewPager;
		categories = list;
		// Old tabs are cleared before rebuilding, so tab index i always matches categories entry
		// i.
		tabs.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			TextView tab = new TextView(getContext());
			// cate_name may carry HTML markup, which Html.fromHtml renders; a missing name shows
			// as "null".
			tab.setText(Html.fromHtml(String.valueOf(list.get(i).get("cate_name"))));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			tab.setOnClickListener(new CategoryTabClickListener(this, i));
			tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		selectTab(pager.getCurrentItem());
	}

	/**
	 * 高亮当前标签并滚动到它
	 */
	void selectTab(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xffff8800 : 0xff4f5369);
		}
		// A position beyond the tab count leaves every tab grey and skips the scroll.
		if (position < tabs.getChildCount()) {
			smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
		}
	}

	public int getCurrentItem() {
		return pager.getCurrentItem();
	}

	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
	}

	/**
	 * 切换到 cate_id 为 id 的分类
	 */
	public void setCurrentItemById(String id) {
		for (int i = 0; i < categories.size(); i++) {
			// String.valueOf lets a numeric cate_id match its text, so 5 matches "5". There is no
			// break, so with duplicate ids the last match wins, and no match leaves the page
			// unchanged.
			if (String.valueOf(categories.get(i).get("cate_id")).equals(id)) {
				setCurrentItem(i);
			}
		}
	}
}
