/*
 * Base for pull-to-refresh grid pages. Subclasses supply page loading, item binding and the
 * loading and empty views through the abstract methods. This class puts a HeaderGridView inside a
 * PullToRefreshBase, adds it to the container given by setGridViewId, attaches the adapter and the
 * click and refresh listeners, and starts the first load. gridViewId and columnCount are read in
 * onCreate, so they must be set before this onCreate reaches them.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zenretro.xiazhuan.pulltorefresh.HeaderGridView;
import com.zenretro.xiazhuan.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下拉刷新、上拉加载更多的网格列表页
 */
public abstract class GridViewBaseActivity extends BaseActivity {
	/**
	 * Next page to load; onCreate overwrites it with getFirstPage(), so the initial 1 is only a
	 * placeholder.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	boolean isRefreshing;
	ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	PullToRefreshBase<HeaderGridView> pageLoader;
	HeaderGridView listView;
	String footerMessage = "";
	int itemLayout;
	boolean paddingEnabled;
	/**
	 * Read once in onCreate when the grid is built; changing it later does not re-layout the
	 * columns.
	 */
	int columnCount = 1;
	int itemPadding;
	boolean firstRowPadding;
	private int gridViewId;
	private BaseAdapter adapter;

	public abstract Map<String, String> loadPage(int pageNumber, int pageSize);

	public abstract void fillItem(int position, View view);

	public abstract void initViews();

	public abstract void showLoading(boolean loaded);

	public abstract int getFirstPage();

	public abstract int getStartIndex();

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The subclass decides where paging starts, so the first page may be 0 or 1.
		pageIndex = getFirstPage();
		listView = new HeaderGridView(this);
		listView.setNumColumns(columnCount);
		pageLoader = new PullToRefreshBase<HeaderGridView>(this, listView);
		((ViewGroup) findViewById(gridViewId)).addView(pageLoader, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		adapter = new GridAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GridItemClickListener(this));
		pageLoader.setOnRefreshListener(new GridRefreshListener(this));
		initViews();
		// The page starts in its not-loaded state, then reloadData(true) scrolls to the top and
		// triggers the first pull refresh.
		showLoading(false);
		reloadData(true);
	}

	void updateViews() {
		adapter.notifyDataSetChanged();
	}

	/** 无数据：显示重试 */
	void showEmptyView() {
		// Rebuilding the views through initViews is how the retry state is brought back when
		// nothing loaded.
		initViews();
	}

	void showLoadResult(boolean hasData) {
		// With data the loading view switches to loaded; without data the empty view takes over
		// instead.
		if (hasData) showLoading(true);
		else showEmptyView();
	}

	void onLoadDone() {
	}

	/** 从第一页重新加载，refresh 为 true 时先回到顶部 */
	void reloadData(boolean refresh) {
		// The scroll is posted to the grid's message queue, so it runs after the current work,
		// while the pull refresh starts immediately.
		if (refresh) listView.post(new ScrollToTopRunnable(this));
		pageLoader.doPullRefreshing();
	}

	void setGridViewId(int id) {
		gridViewId = id;
	}

	void setItemLayoutId(int id) {
		itemLayout = id;
	}

	void setPageSize(int size) {
		pageSize = size;
	}
}
