package com.zenretro.xiazhuan.cache;

import android.content.Context;

import java.util.HashMap;

public class UserCache {
	public static HashMap<String, Object> getUser(Context context) {
		return new HashMap<String, Object>();
	}

	public static void setUser(Context context, HashMap<String, Object> user) {
	}
}
