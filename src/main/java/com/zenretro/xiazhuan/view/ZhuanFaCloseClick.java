/*
 * Click listener whose close action hands Activity.RESULT_OK to the ZhuanFaActivity's
 * setResultFinish helper.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭事件触发
 * */
class ZhuanFaCloseClick implements OnClickListener {
	ZhuanFaActivity activity;
	
	ZhuanFaCloseClick(ZhuanFaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResultFinish(Activity.RESULT_OK);
	}
}
