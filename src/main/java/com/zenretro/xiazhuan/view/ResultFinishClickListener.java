/*
 * Click handler that calls activity.setResultFinish with RESULT_OK, the same call HongBaoHandler
 * makes for rect code 2.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.view.View;

class ResultFinishClickListener implements View.OnClickListener {
	
	final HongBaoActivity activity;
	
	ResultFinishClickListener(HongBaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResultFinish(Activity.RESULT_OK);
	}
	
}
