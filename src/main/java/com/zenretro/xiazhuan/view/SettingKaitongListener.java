package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

class SettingKaitongListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingKaitongListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", "http://site.example/?m=article&a=kaitong");
		intent.putExtra("title", "开通服务");
		activity.startActivity(intent);
	}
}
