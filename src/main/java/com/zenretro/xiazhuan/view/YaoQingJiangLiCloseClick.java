/*
 * Click listener that ends its YaoQingJiangLiActivity by calling finish, with no other work.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 页面关闭
 * */
class YaoQingJiangLiCloseClick implements OnClickListener {
	YaoQingJiangLiActivity activity;

	YaoQingJiangLiCloseClick(YaoQingJiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
