/*
 * Opens the fixed privacy policy page, titled "隐私政策", in WebDetailActivity.
 */
package com.zenretro.xiazhuan.view;

class SettingPrivacyListener extends WebPageListener {
	SettingPrivacyListener(SettingActivity activity) {
		super(activity, "http://site.example/?m=article&a=privacy", "隐私政策");
	}
}
