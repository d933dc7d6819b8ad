/*
 * Copies the invite code currently shown in the main_left_invitor_id text view through
 * AppUtils.copyText, reading it fresh on each click so it reflects the latest user info.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.AppUtils;

class MainCopyClickListener implements View.OnClickListener {
	/**
	 * 活动
	 */
	final MainActivity activity;
	
	MainCopyClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void onClick(View v) {
		// 邀请码复制
		final CharSequence invitor = ((TextView) activity.findViewById(R.id.main_left_invitor_id)).getText();
		AppUtils.copyText(activity.mContext, invitor.toString());
	}
}
