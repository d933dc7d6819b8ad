package com.zenretro.xiazhuan.cache;

import java.util.HashMap;

public class ConfigCache {
	public static HashMap<String, HashMap<String, Object>> get() {
		return new HashMap<String, HashMap<String, Object>>();
	}

	public static void save(HashMap<String, HashMap<String, Object>> config) {
	}
}
