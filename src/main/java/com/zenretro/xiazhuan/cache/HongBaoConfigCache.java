/*
 * Holds one static map of red-packet share settings; save swaps in the caller's map, so get hands
 * back that same object, not a copy.
 */
package com.zenretro.xiazhuan.cache;

import java.util.HashMap;

/**
 * 红包分享配置
 */
public class HongBaoConfigCache {
	private static HashMap<String, HashMap<String, Object>> config = new HashMap<String, HashMap<String, Object>>();

	public static HashMap<String, HashMap<String, Object>> get() {
		return config;
	}

	public static void save(HashMap<String, HashMap<String, Object>> config) {
		HongBaoConfigCache.config = config;
	}
}
