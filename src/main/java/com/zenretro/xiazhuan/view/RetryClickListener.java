/*
 * Retry button handler that asks the fragment to reload its data through refreshData on each
 * click.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

/**
 * 重试点击
 */
class RetryClickListener implements View.OnClickListener {
	/**
	 * 列表
	 */
	final ListFragment fragment;

	RetryClickListener(final ListFragment listFragment) {
		this.fragment = listFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.refreshData();
	}
}
