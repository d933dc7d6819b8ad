package com.zenretro.xiazhuan.view;

class SettingPrivacyListener extends SettingPageListener {
	SettingPrivacyListener(SettingActivity activity) {
		super(activity, "http://site.example/?m=article&a=privacy", "隐私政策");
	}
}
