/*
 * Opens WebDetailActivity with a fixed help page address passed as the "url" extra, started from
 * the list page activity on each click.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 详情链接点击事件
 */
class DetailLinkClickListener implements View.OnClickListener {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;
	
	DetailLinkClickListener(ListPageActivity listPageActivity) {
		activity = listPageActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.context, WebDetailActivity.class);
		i.putExtra("url", "http://help.example/?m=question&a=detail&question_id=8");
		activity.startActivity(i);
	}

}
