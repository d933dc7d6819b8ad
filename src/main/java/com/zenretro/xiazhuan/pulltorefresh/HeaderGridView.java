/*
 * A GridView that owns a centered footer TextView but does not place it; PullToRefreshBase adds
 * the footer below the grid. The footer starts hidden, and either setter shows it.
 */
package com.zenretro.xiazhuan.pulltorefresh;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 带页脚提示行的网格
 */
public class HeaderGridView extends GridView {
	private final TextView footerView;

	public HeaderGridView(Context context) {
		super(context);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setVisibility(GONE);
	}

	/** 页脚提示行，由 PullToRefreshBase 放在网格下方 */
	TextView getFooterTextView() {
		return footerView;
	}

	/** 1 加载更多，2 没有更多数据，3 加载失败 */
	public void setFooterView(int state) {
		// Any state other than 1 or 2, including 3, shows the failure text.
		footerView.setText(state == 1 ? "正在加载更多..." : state == 2 ? "已无更多数据" : "加载失败，上拉重试");
		footerView.setVisibility(VISIBLE);
	}

	public void setFooterText(int state, String html) {
		// Html.fromHtml renders tags in the given text instead of showing them literally.
		footerView.setText(Html.fromHtml(html));
		footerView.setVisibility(VISIBLE);
	}
}
