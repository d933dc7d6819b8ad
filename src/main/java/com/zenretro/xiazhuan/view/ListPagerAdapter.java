/*
 * Serves ListPageActivity's prebuilt fragments to the ViewPager by position. The page count is the
 * size of the fragment list, so no pages exist until initPagers fills it.
 */
package com.zenretro.xiazhuan.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 每个分类一页文章列表
 */
class ListPagerAdapter extends FragmentPagerAdapter {
	final ListPageActivity activity;

	ListPagerAdapter(ListPageActivity listPageActivity) {
		super(listPageActivity.getSupportFragmentManager());
		activity = listPageActivity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
