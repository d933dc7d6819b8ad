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
class NoticeRefreshListener implements View.OnClickListener {
	final NoticeActivity activity;

	NoticeRefreshListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
