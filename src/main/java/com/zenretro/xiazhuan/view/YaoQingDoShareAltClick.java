/*
 * Click listener that opens DoShareActivity through the YaoQingActivity's startActivity helper,
 * exactly as YaoQingDoShareClick does.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 马上分享
 * */
class YaoQingDoShareAltClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingDoShareAltClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(DoShareActivity.class);
	}
}
