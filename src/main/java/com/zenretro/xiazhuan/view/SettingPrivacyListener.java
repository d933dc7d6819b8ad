package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

class SettingPrivacyListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingPrivacyListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", "http://site.example/?m=article&a=privacy");
		intent.putExtra("title", "隐私政策");
		activity.startActivity(intent);
	}
}
