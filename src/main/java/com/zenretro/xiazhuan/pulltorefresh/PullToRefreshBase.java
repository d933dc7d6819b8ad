package com.zenretro.xiazhuan.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 下拉刷新、滑到底部加载更多的容器
 */
public class PullToRefreshBase<T extends View> extends LinearLayout {
	private final T refreshableView;

	public PullToRefreshBase(Context context, T refreshableView) {
		super(context);
		this.refreshableView = refreshableView;
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
	}

	public boolean getHasMoreData() {
		return true;
	}

	public void setHasMoreData(boolean hasMoreData, boolean failed) {
	}

	public void setPullLoadEnabled(boolean enabled) {
	}

	public void onPullDownRefreshComplete() {
	}

	public void setLastUpdatedLabel(CharSequence label) {
	}

	/** 显示刷新中并回调 onPullDownToRefresh */
	public void doPullRefreshing() {
	}
}
