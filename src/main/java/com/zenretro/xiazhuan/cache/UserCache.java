/*
 * Stores the signed-in user as a JSON object string under key "user" in a private preferences
 * file, and getUser rebuilds a map from it, defaulting to an empty object.
 */
package com.zenretro.xiazhuan.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenretro.xiazhuan.utils.JsonUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 登录用户，以 JSON 保存在 SharedPreferences "user" 中；空 Map 表示未登录
 */
public class UserCache {
	public static HashMap<String, Object> getUser(Context context) {
		// A stored string that is not a JSON object makes JsonUtils.parse throw
		// IllegalArgumentException.
		return JsonUtils.toMap(JsonUtils.parse(getPreferences(context).getString("user", "{}")));
	}

	public static void setUser(Context context, HashMap<String, Object> user) {
		// commit writes synchronously, so the next getUser sees this user.
		getPreferences(context).edit().putString("user", new JSONObject(user).toString()).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}
}
