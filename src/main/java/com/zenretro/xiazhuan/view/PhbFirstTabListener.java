/*
 * Switches the ranking screen to the income list. It relaunches PhbActivity with type "shouru" and
 * finishes the current one, so tab switches do not stack activities. Clicks while already on that
 * list do nothing.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 切换到收入榜
 */
class PhbFirstTabListener implements View.OnClickListener {
	final PhbActivity activity;

	PhbFirstTabListener(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.type.equals("shouru")) {
			Intent intent = new Intent(activity.mContext, PhbActivity.class);
			intent.putExtra("phb_type", "shouru");
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
