/*
 * Bridges pull-to-refresh gestures on the grid to ZhuanfaLoadTask. The fragment's isRefreshing
 * flag is set first because the task reads it in its constructor to choose between reloading from
 * page 1 and fetching the next page.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.pulltorefresh.HeaderGridView;
import com.zenretro.xiazhuan.pulltorefresh.OnRefreshListener;
import com.zenretro.xiazhuan.pulltorefresh.PullToRefreshBase;

/**
 * 上拉下拉刷新结果事件接口
 */
class ListFragmentPullListener implements OnRefreshListener<HeaderGridView> {
	/**
	 * 列表
	 */
	final ListFragment fragment;
	
	ListFragmentPullListener(final ListFragment listFragment) {
		this.fragment = listFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshBase) {
		fragment.isRefreshing = true;
		fragment.handler.sendEmptyMessage(1);
		new ZhuanfaLoadTask(this.fragment);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshBase) {
		fragment.isRefreshing = false;
		new ZhuanfaLoadTask(this.fragment);
	}
}
