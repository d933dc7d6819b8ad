package com.zenretro.xiazhuan.pulltorefresh;

import android.view.View;

/**
 * PullToRefreshBase calls the first method when a pull passes its threshold and the second when
 * the last item scrolls into view.
 */
public interface OnRefreshListener<T extends View> {
	void onPullDownToRefresh(PullToRefreshBase<T> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<T> refreshView);
}
