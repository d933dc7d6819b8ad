/*
 * Shows one category's article grid inside ListPageActivity's pager. It wraps a HeaderGridView in
 * a pull-to-refresh view with pull-up loading, binds items through its ListAdapter, and starts a
 * refresh as soon as its view is built. Load states reach ListHandler as messages 1 (data), 3 (no
 * data) and 2 (empty state). A tapped item opens ZhuanFaActivity, and a tag with a tab_id asks the
 * parent page to switch category through the static parentHandler.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.pulltorefresh.HeaderGridView;
import com.zenretro.xiazhuan.pulltorefresh.PullToRefreshBase;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 一个分类的文章列表
 */
public class ListFragment extends Fragment {
	/**
	 * 列表页面的处理器，标签切换(100)
	 */
	static Handler parentHandler;
	int currentPage = 1;
	boolean isRefreshing;
	ArrayList<Integer> topPositions = new ArrayList<Integer>();
	/**
	 * Set by ListPageActivity.initPagers before the pager shows the fragment; it stays empty until
	 * then.
	 */
	String categoryId = "";
	int pageSize = 20;
	/**
	 * Taken from getActivity() in onCreateView, so it is null before the view exists.
	 */
	Context context;
	PullToRefreshBase<HeaderGridView> refreshView;
	ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	BaseAdapter adapter = new ListAdapter(this);
	HeaderGridView gridView;
	Handler handler = new ListHandler(this);
	View rootLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		rootLayout = inflater.inflate(R.layout.list_fragment, container, false);
		// The grid created here is read back through getRefreshableView, so gridView is the same
		// HeaderGridView that refreshView wraps.
		refreshView = new PullToRefreshBase<HeaderGridView>(context, new HeaderGridView(context));
		refreshView.setOnRefreshListener(new ListFragmentPullListener(this));
		// Pull-up loading is enabled alongside pull-down refresh.
		refreshView.setPullLoadEnabled(true);
		gridView = refreshView.getRefreshableView();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ListItemClickListener(this));
		((ViewGroup) rootLayout).addView(refreshView, 0);
		rootLayout.findViewById(R.id.list_retry).setOnClickListener(new RetryClickListener(this));
		// refreshData needs both gridView and refreshView, so it runs only after they are built.
		refreshData();
		return rootLayout;
	}

	void updateLastRefreshTime() {
		// Formats the current time as month-day and 24-hour hour:minute.
		refreshView.setLastUpdatedLabel(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
	}

	/**
	 * 首次加载失败且无数据
	 */
	void showEmptyState() {
		// Message 2 is the empty state; ListHandler decides what it shows.
		handler.sendEmptyMessage(2);
	}

	void showLoadResult(boolean hasData) {
		// true sends 1 and false sends 3, so together with showEmptyState's 2, ListHandler sees
		// three distinct states.
		handler.sendEmptyMessage(hasData ? 1 : 3);
	}

	void bindItemView(int position, View view) {
		// Each field goes through String.valueOf, so a missing title or desc shows the text null
		// instead of throwing.
		HashMap<String, Object> map = items.get(position);
		((TextView) view.findViewById(R.id.list_item_title)).setText(String.valueOf(map.get("title")));
		((TextView) view.findViewById(R.id.list_item_desc)).setText(String.valueOf(map.get("desc")));
		AppUtils.loadImage(context, BaseFramentActivity.imageCache, String.valueOf(map.get("img")),
				(ImageView) view.findViewById(R.id.list_item_img), R.drawable.defaultblue);
		// A null tab_id and an empty one both hide the tag; only a non-empty value shows it with a
		// click listener. Both branches set the visibility, so the result never depends on the
		// view's earlier state.
		TextView tag = (TextView) view.findViewById(R.id.list_item_tag);
		// 有 tab_id 的标签点击后切换到该分类
		if (map.get("tab_id") != null && !String.valueOf(map.get("tab_id")).equals("")) {
			tag.setVisibility(View.VISIBLE);
			tag.setText(String.valueOf(map.get("tag")));
			tag.setOnClickListener(new TabIdClickListener(this, map));
		} else {
			tag.setVisibility(View.GONE);
		}
	}

	void hideView(View root, int id) {
		root.findViewById(id).setVisibility(View.GONE);
	}

	void showView(View root, int id) {
		root.findViewById(id).setVisibility(View.VISIBLE);
	}

	/**
	 * Hides first, then shows, so if both ids are the same the view ends up visible.
	 */
	void switchViews(View root, int goneId, int visibleId) {
		hideView(root, goneId);
		showView(root, visibleId);
	}

	/**
	 * 显示加载中并从第一页重新加载
	 */
	void refreshData() {
		// The scroll is posted and runs after the refresh has already started on this thread.
		gridView.post(new ListScrollToTopRunnable(this));
		refreshView.doPullRefreshing();
	}

	void openDetail(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, ZhuanFaActivity.class);
		// zf_id is sent as a string, the text null if the item lacks it; the result returns to
		// this fragment's onActivityResult with request code 1.
		intent.putExtra("zf_id", String.valueOf(items.get(position).get("zf_id")));
		startActivityForResult(intent, 1);
	}
}
