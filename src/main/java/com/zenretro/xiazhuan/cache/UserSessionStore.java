package com.zenretro.xiazhuan.cache;

import java.util.HashMap;

/**
 * 红包分享配置
 */
public class UserSessionStore {
	private static HashMap<String, HashMap<String, Object>> store = new HashMap<String, HashMap<String, Object>>();

	public static HashMap<String, HashMap<String, Object>> getStore() {
		return store;
	}

	public static void setStore(HashMap<String, HashMap<String, Object>> store) {
		UserSessionStore.store = store;
	}
}
