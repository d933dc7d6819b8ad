/*
 * Opens WebDetailActivity on a fixed help question page and passes only the url extra. Unlike
 * YaoQingTggLinkClick, it adds no act extra.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 帮助事件触发
 * */
class ZhuanFaHelpClick implements OnClickListener {
	ZhuanFaActivity activity;
	
	ZhuanFaHelpClick(ZhuanFaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext,
				WebDetailActivity.class);
		intent
				.putExtra("url",
						"http://site.example/?m=question&a=detail&question_id=8");
		activity.startActivity(intent);
	}
}
