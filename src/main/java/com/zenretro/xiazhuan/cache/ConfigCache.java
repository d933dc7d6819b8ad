/*
 * Holds one static map of invite-share settings; save swaps in the caller's map, so get hands back
 * that same object rather than a copy.
 */
package com.zenretro.xiazhuan.cache;

import java.util.HashMap;

/**
 * 邀请分享配置
 */
public class ConfigCache {
	private static HashMap<String, HashMap<String, Object>> config = new HashMap<String, HashMap<String, Object>>();

	public static HashMap<String, HashMap<String, Object>> get() {
		return config;
	}

	public static void save(HashMap<String, HashMap<String, Object>> config) {
		ConfigCache.config = config;
	}
}
