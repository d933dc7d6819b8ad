/*
 * Toggles ListFragment's empty view by message code: 1 hides it, 2 shows it and passes emptybox
 * then emptyimg to switchViews, and 3 shows it with those two swapped.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;
import com.zenretro.xiazhuan.R;

class ListHandler extends Handler {
	
	final ListFragment fragment;
	
	ListHandler(ListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				fragment.hideView(fragment.rootLayout, R.id.empty_view);
				break;
			case 2:
				fragment.showView(fragment.rootLayout, R.id.empty_view);
				fragment.switchViews(fragment.rootLayout, R.id.emptybox, R.id.emptyimg);
				break;
			case 3:
				fragment.showView(fragment.rootLayout, R.id.empty_view);
				fragment.switchViews(fragment.rootLayout, R.id.emptyimg, R.id.emptybox);
				break;
		}
		super.handleMessage(msg);
	}
	
}
