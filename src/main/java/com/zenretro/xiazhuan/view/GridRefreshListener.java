/*
 * Links pull gestures to loading: pulling down sets isRefreshing and starts a GridDataTask that
 * reloads from page 1, and pulling up clears it so the task appends the next page. The flag is set
 * before the task is built because its constructor reads it.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.pulltorefresh.HeaderGridView;
import com.zenretro.xiazhuan.pulltorefresh.OnRefreshListener;
import com.zenretro.xiazhuan.pulltorefresh.PullToRefreshBase;

/**
 * 刷新事件监听器
 */
class GridRefreshListener implements OnRefreshListener<HeaderGridView> {

	final GridViewBaseActivity activity;
	
	GridRefreshListener(GridViewBaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		activity.isRefreshing = true;
		new GridDataTask(activity);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		activity.isRefreshing = false;
		new GridDataTask(activity);
	}

}
