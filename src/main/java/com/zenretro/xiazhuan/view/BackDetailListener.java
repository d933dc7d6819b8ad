/*
 * A click listener that finishes the DetailActivity it was given.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;

class BackDetailListener implements View.OnClickListener {
	final DetailActivity activity;

	BackDetailListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
