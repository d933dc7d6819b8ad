/*
 * Click handler that passes the activity's kefuQq string to AppUtils.copyText, reading it at click
 * time rather than at construction.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import com.zenretro.xiazhuan.utils.AppUtils;

class CopyClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	CopyClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyText(activity.mContext, activity.kefuQq);
	}
	
}
