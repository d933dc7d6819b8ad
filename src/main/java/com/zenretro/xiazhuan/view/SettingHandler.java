/*
 * Fills the settings header from the stored user when it receives what 1: the head image, the
 * username and "ID：" followed by the uid.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zenretro.xiazhuan.R;

import java.util.HashMap;

class SettingHandler extends Handler {
	final SettingActivity activity;

	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1: 显示用户头像、昵称和ID
		if (msg.what == 1) {
			// Any failure is swallowed, which can leave the header partly filled. A missing
			// username shows as "null", and a missing uid as "ID：null".
			try {
				HashMap<String, Object> user = activity.getUserInfo();
				activity.setUserHeadImg((ImageView) activity.findViewById(R.id.setting_head));
				activity.setText(R.id.setting_name, String.valueOf(user.get("username")));
				activity.setText(R.id.setting_uid, "ID：" + user.get("uid"));
			} catch (Exception e) {
			}
		}
		super.handleMessage(msg);
	}
}
