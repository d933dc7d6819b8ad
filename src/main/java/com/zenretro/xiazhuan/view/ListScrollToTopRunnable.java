/*
 * Runnable that scrolls the fragment's gridView back to its first position through
 * setSelection(0).
 */
package com.zenretro.xiazhuan.view;

class ListScrollToTopRunnable implements Runnable {
	
	final ListFragment fragment;
	
	ListScrollToTopRunnable(ListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.gridView.setSelection(0);
	}
	
}
