package com.zenretro.xiazhuan.cache;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheManager {
	public static void put(String key, ArrayList<HashMap<String, Object>> list) {
	}

	public static ArrayList<HashMap<String, Object>> get(String key) {
		return null;
	}
}
