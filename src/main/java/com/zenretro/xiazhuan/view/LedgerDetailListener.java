package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

import com.zenretro.xiazhuan.params.ParamsBuilder;

/**
 * 打开某一类收支明细页
 */
class LedgerDetailListener implements View.OnClickListener {
	final DetailActivity activity;
	private final String type;
	private final String title;

	LedgerDetailListener(DetailActivity activity, String type, String title) {
		this.activity = activity;
		this.type = type;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", ParamsBuilder.pageUrl(activity.mContext, "mingxi") + "&type=" + type);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}
}
