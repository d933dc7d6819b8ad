/*
 * Click listener that passes the DoShareActivity class to the YaoQingActivity's startActivity
 * helper instead of building an Intent.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 马上分享
 * */
class YaoQingDoShareClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingDoShareClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(DoShareActivity.class);
	}
}
