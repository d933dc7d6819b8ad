/*
 * Sends the avatar string with act "avatar" as soon as the object is built, then handles the reply
 * on the main thread. A reply with a code key is an error, and its msg is toasted. Otherwise the
 * reply map becomes the new user, and the cached head bitmap is cleared before message 1 goes to
 * the activity's handler.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像，成功后保存用户并刷新头像
 */
class AvatarUploadTask extends RequestHelper {
	final SettingActivity activity;

	AvatarUploadTask(SettingActivity activity, String avatar) {
		this.activity = activity;
		Map<String, String> params = ParamsBuilder.actParams(activity.mContext, "avatar");
		params.put("avatar", avatar);
		init(activity.mContext, params);
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		try {
			// A failed request gives a null answer and an empty array gives no element; both throw
			// here and end in the busy toast.
			HashMap<String, Object> user = JsonUtils.toMap(JsonUtils.parse(answer[0]));
			if (user.containsKey("code")) {
				activity.showToast(String.valueOf(user.get("msg")));
			} else {
				activity.setUser(user);
				AppConfig.headBitmap = null;
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			activity.showToast("网络繁忙，请稍候重试");
		}
	}
}
