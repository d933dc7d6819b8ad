/*
 * Holds lists of row maps in one process-wide static map keyed by string; put replaces any earlier
 * list stored under the same key.
 */
package com.zenretro.xiazhuan.cache;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按 key 缓存列表（内存中）
 */
public class CacheManager {
	private static final HashMap<String, ArrayList<HashMap<String, Object>>> lists = new HashMap<String, ArrayList<HashMap<String, Object>>>();

	public static void put(String key, ArrayList<HashMap<String, Object>> list) {
		lists.put(key, list);
	}

	/** 没有时返回 null */
	public static ArrayList<HashMap<String, Object>> get(String key) {
		return lists.get(key);
	}
}
