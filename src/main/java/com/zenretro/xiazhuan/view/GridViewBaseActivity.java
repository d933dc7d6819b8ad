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
public abstract class GridViewBaseActivity extends BaseActivity {
	int pageIndex = 1;
	int pageSize = 20;
	boolean isRefreshing;
	ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	PullToRefreshBase<HeaderGridView> pageLoader;
	HeaderGridView listView;
	String footerMessage = "";
	int itemLayout;
	boolean paddingEnabled;
	int columnCount = 1;
	int itemPadding;
	boolean firstRowPadding;

	public abstract Map<String, String> loadPage(int pageNumber, int pageSize);

	public abstract void fillItem(int position, View view);

	public abstract void initViews();

	public abstract void showLoading(boolean isLoading);

	public abstract int getFirstPage();

	public abstract int getStartIndex();

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

	void updateViews() {
	}

	void showEmptyView() {
	}

	void showLoadResult(boolean hasData) {
	}

	void onLoadDone() {
	}

	void reloadData(boolean refresh) {
	}

	void setGridViewId(int id) {
	}

	void setItemLayoutId(int id) {
	}

	void setPageSize(int size) {
	}
}
