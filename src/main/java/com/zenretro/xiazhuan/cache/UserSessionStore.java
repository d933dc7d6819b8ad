package com.zenretro.xiazhuan.cache;

import java.util.HashMap;

public class UserSessionStore {
	public static HashMap<String, HashMap<String, Object>> getStore() {
		return new HashMap<String, HashMap<String, Object>>();
	}

	public static void setStore(HashMap<String, HashMap<String, Object>> store) {
	}
}
