/*
 * Click handler that closes the HelpActivity it was built with by calling its finish method.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	FinishClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
