/*
 * Runnable that sets the activity's listView selection to position 0, which returns the grid to
 * its top.
 */
package com.zenretro.xiazhuan.view;

class ScrollToTopRunnable implements Runnable {
	
	final GridViewBaseActivity activity;
	
	ScrollToTopRunnable(GridViewBaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.listView.setSelection(0);
	}
	
}
