/*
 * Switches the ranking screen to the invitation list. It relaunches PhbActivity with type
 * "yaoqing" and finishes this instance, so tabs never pile up on the back stack. Repeat clicks do
 * nothing.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

/**
 * 切换到邀请榜
 */
class PhbSecondTabListener implements View.OnClickListener {
	final PhbActivity activity;

	PhbSecondTabListener(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.type.equals("yaoqing")) {
			Intent intent = new Intent(activity.mContext, PhbActivity.class);
			intent.putExtra("phb_type", "yaoqing");
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
