/*
 * Opens the fixed service activation page, titled "开通服务", in WebDetailActivity.
 */
package com.zenretro.xiazhuan.view;

class SettingKaitongListener extends WebPageListener {
	SettingKaitongListener(SettingActivity activity) {
		super(activity, "http://site.example/?m=article&a=kaitong", "开通服务");
	}
}
