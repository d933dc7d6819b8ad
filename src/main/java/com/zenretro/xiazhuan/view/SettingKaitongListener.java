package com.zenretro.xiazhuan.view;

class SettingKaitongListener extends SettingPageListener {
	SettingKaitongListener(SettingActivity activity) {
		super(activity, "http://site.example/?m=article&a=kaitong", "开通服务");
	}
}
