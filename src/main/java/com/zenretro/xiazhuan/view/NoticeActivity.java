/*
 * Shows a paged list of announcements on top of GridViewBaseActivity. loadPage supplies the
 * request parameters for each page, fillItem binds one row from the shared dataList, and
 * onItemClick opens a row's detail_url in WebDetailActivity. Loading and retry states are switched
 * through setGoneVisibility and by posting messages to the shared handler. When a detail screen
 * returns, the whole list reloads. Paging starts at page 1, index 0, with 15 items per page.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

@SuppressLint({ "HandlerLeak", "SimpleDateFormat", "NewApi" })
public class NoticeActivity extends GridViewBaseActivity {
	Handler handler = new NoticeHandler(this);
	
	@Override
	public Map<String, String> loadPage(int pageNumber, int pageSize) {
		return ParamsBuilder.announcementParams(mContext, pageNumber, pageSize);
	}

	@Override
	public void initViews() {
		// The same helper is called with these two ids in the reverse order in showLoading(false),
		// so the two calls flip which layout is affected.
		setGoneVisibility(R.id.loadinglayout, R.id.tryagain_layout);
		findViewById(R.id.retry).setOnClickListener(new NoticeRefreshListener(this));
		// Message 2 is also what showLoading(false) posts, so the first display and a failed load
		// reach the handler the same way.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void fillItem(int position, View view) {
		try {
			TextView titletext = (TextView) view.findViewById(R.id.bulletinTitle);
			String noticeTitle = dataList.get(position).containsKey("gonggao_title") ? String.valueOf(dataList.get(position).get("gonggao_title")) : "";
			// A title longer than 12 characters keeps its first 11 and gains "...", so a
			// 15-character title shows 11 characters plus "...". A title of exactly 12 characters
			// is shown whole.
			titletext.setText(noticeTitle.length() > 12 ? (noticeTitle.substring(0, 11) + "...") : noticeTitle);

			TextView timetext = (TextView) view.findViewById(R.id.bulletinTime);

			String time = dataList.get(position).containsKey("add_time") ? String.valueOf(dataList.get(position).get("add_time")) : "";
			if (!time.equals("")) {
				// add_time is read as seconds and multiplied by the long 1000L, so 1500000000
				// becomes 1500000000000 ms without int overflow. A value that is not numeric makes
				// parseInt throw, which lands in the catch below.
				Date noticeTime = new Date(Integer.parseInt(time) * 1000L);
				timetext.setText(new SimpleDateFormat("M月d日").format(noticeTime));
			}

			String isRead = dataList.get(position).containsKey("is_read") ? String.valueOf(dataList.get(position).get("is_read")) : "0";
			// A missing is_read counts as "0". The unread icon appears only when the user info map
			// is non-empty.
			if (isRead.equals("0") && getUserInfo().size() > 0) view.findViewById(R.id.noticeIcon).setVisibility(View.VISIBLE);
			else view.findViewById(R.id.noticeIcon).setVisibility(View.GONE);

			// Only the last row hides its separator line.
			if (position == dataList.size() - 1) {
				view.findViewById(R.id.line).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.line).setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e) {
			// Any failure while binding a row reruns initViews and shows the busy-network toast.
			initViews();
			showToast("网络繁忙，请稍候重试");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			String detailUrl = dataList.get(position).containsKey("detail_url") ? String.valueOf(dataList.get(position).get("detail_url")) : ""; 
			// A missing or empty detail_url gives a toast and no navigation.
			if (detailUrl.isEmpty()) showToast("您查看的公告不存在");
			else {
				Intent i = new Intent(this, WebDetailActivity.class);
				i.putExtra("url", detailUrl);
				i.putExtra("act", "gonggao");
				startActivityForResult(i, 1);
			}
		}
		catch (Exception e) {
			showToast("网络繁忙，请稍候重试");
		}
	}

	@Override
	public void showLoading(boolean loaded) {
		if (loaded) {
			handler.sendEmptyMessage(1);
		} else {
			setGoneVisibility(R.id.tryagain_layout, R.id.loadinglayout);
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public int getFirstPage() {
		return 1;
	}

	@Override
	public int getStartIndex() {
		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads for every request and result code, including a cancelled detail screen.
		reloadData(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_OK and calls setResultFinish, then the key still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) setResultFinish(RESULT_OK);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		findViewById(R.id.back).setOnClickListener(new NoticeCloseListener(this));
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_notice);
		setGridViewId(R.id.listview);
		setItemLayoutId(R.layout.activity_notice_item);
		setPageSize(15);
	}

}
