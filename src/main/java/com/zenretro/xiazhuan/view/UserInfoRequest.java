/*
 * Fetches the current user with the "user" act as soon as it is built. On a normal reply it stores
 * the user and refreshes MainActivity's user display.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;

/**
 * 请求用户信息
 */
class UserInfoRequest extends RequestHelper {
	/**
	 * 主活动
	 */
	final MainActivity activity;

	UserInfoRequest(MainActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext, "user"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		// A null answer is ignored. Parse errors, including an empty array, are only logged and
		// leave the current user unchanged.
		if (answer != null) {
			try {
				HashMap<String, Object> user = JsonUtils.toMap(JsonUtils.parse(answer[0]));
				// 带code的回复（如未登录）不改动
				if (!user.containsKey("code")) {
					activity.setUser(user);
					activity.showUser();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
