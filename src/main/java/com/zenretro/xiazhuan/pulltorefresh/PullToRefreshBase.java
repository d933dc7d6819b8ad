/*
 * A vertical container that stacks a hidden header, the wrapped view and, for a HeaderGridView,
 * its footer. dispatchTouchEvent watches drags at the top to show the header and trigger a
 * refresh. As the scroll listener of an AbsListView, it triggers load-more once the last item
 * shows. The refreshing and loading flags block repeat callbacks until the owner calls
 * onPullDownRefreshComplete or setHasMoreData.
 */
package com.zenretro.xiazhuan.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的容器
 */
public class PullToRefreshBase<T extends View> extends LinearLayout implements AbsListView.OnScrollListener {
	private final T refreshableView;
	private final TextView headerView;
	private OnRefreshListener<T> listener;
	private CharSequence lastUpdatedLabel = "";
	private boolean hasMoreData = true;
	private boolean pullLoadEnabled = true;
	/** 上次加载更多失败，等用户再次上拉 */
	private boolean loadFailed;
	private boolean loading;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, T refreshableView) {
		super(context);
		this.refreshableView = refreshableView;
		setOrientation(VERTICAL);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setVisibility(GONE);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 lets the wrapped view fill whatever space the header and footer
		// leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		if (refreshableView instanceof HeaderGridView) {
			addView(((HeaderGridView) refreshableView).getFooterTextView(),
					new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// Views that are not an AbsListView never receive load-more callbacks.
		if (refreshableView instanceof AbsListView) {
			((AbsListView) refreshableView).setOnScrollListener(this);
		}
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public boolean getHasMoreData() {
		return hasMoreData;
	}

	/** 一次加载结束：是否还有更多数据，是否失败 */
	public void setHasMoreData(boolean hasMoreData, boolean failed) {
		this.hasMoreData = hasMoreData;
		loadFailed = failed;
		loading = false;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void onPullDownRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
	}

	/** 显示刷新中并回调 onPullDownToRefresh */
	public void doPullRefreshing() {
		refreshing = true;
		showHeader("正在刷新");
		listener.onPullDownToRefresh(this);
	}

	private void showHeader(String state) {
		headerView.setText(lastUpdatedLabel.length() == 0 ? state : state + "\n" + lastUpdatedLabel);
		headerView.setVisibility(VISIBLE);
	}

	/** 在顶部下拉超过 60dp 时刷新 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Computed before the action is handled: no refresh may be running, and the wrapped view
		// must already be at its top.
		boolean pulling = !refreshing && !refreshableView.canScrollVertically(-1);
		float distance = event.getY() - downY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulling && distance > 0) {
				showHeader("下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
			// The threshold scales with density, so 60dp at density 2 needs more than 120 pixels
			// of downward drag.
			if (pulling && distance > 60 * getResources().getDisplayMetrics().density) {
				doPullRefreshing();
			} else if (!refreshing) {
				headerView.setVisibility(GONE);
			}
			break;
		}
		// The event always reaches the children, so the list still scrolls while the header shows.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A new drag clears loadFailed and rechecks at once, so dragging at the end retries a
		// failed load without any change of position.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			loadFailed = false;
			onScroll(view, view.getFirstVisiblePosition(), view.getChildCount(), view.getCount());
		}
	}

	/** 最后一行可见且还有数据时加载更多 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// onScroll fires on every scroll frame, which is why loading is set before the callback.
		// For example, with 20 items, first visible 15 and 5 visible, 15+5 reaches 20 and a load
		// starts.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMoreData
				&& pullLoadEnabled && !loadFailed && !loading && !refreshing) {
			loading = true;
			listener.onPullUpToRefresh(this);
		}
	}
}
