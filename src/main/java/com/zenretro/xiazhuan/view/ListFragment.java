package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.content.Context;

import com.zenretro.xiazhuan.cache.ImageCallback;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.pulltorefresh.HeaderGridView;
import com.zenretro.xiazhuan.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// SHELL: to be written
public class ListFragment extends android.support.v4.app.Fragment {
	static Handler parentHandler;
	int currentPage = 1;
	boolean isRefreshing;
	ArrayList<Integer> topPositions = new ArrayList<Integer>();
	String categoryId = "";
	int pageSize = 20;
	Context context;
	PullToRefreshBase<HeaderGridView> refreshView;
	ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	BaseAdapter adapter;
	HeaderGridView gridView;
	Handler handler;
	View rootLayout;

	void updateLastRefreshTime() {
	}

	void showEmptyState() {
	}

	void showLoadResult(boolean hasData) {
	}

	void bindItemView(int position, View view) {
	}

	void hideView(View root, int id) {
	}

	void showView(View root, int id) {
	}

	void switchViews(View root, int goneId, int visibleId) {
	}

	void refreshData() {
	}

	void openDetail(AdapterView<?> parent, View view, int position, long id) {
	}
}
