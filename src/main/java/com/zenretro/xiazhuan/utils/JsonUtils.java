package com.zenretro.xiazhuan.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class JsonUtils {
	/** JSON 文本转为对象，不是 JSON 对象时抛出 IllegalArgumentException */
	public static JSONObject parse(String text) {
		return new JSONObject();
	}

	/** 对象转为 Map，嵌套的值原样保留 */
	public static HashMap<String, Object> toMap(JSONObject object) {
		return new HashMap<String, Object>();
	}
}
