/*
 * Converts JSON text to an org.json object and an object into a flat map.
 */
package com.zenretro.xiazhuan.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class JsonUtils {
	/** JSON 文本转为对象，不是 JSON 对象时抛出 IllegalArgumentException */
	public static JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			// The unparsed text becomes the exception message.
			throw new IllegalArgumentException(text, e);
		}
	}

	/** 对象转为 Map，嵌套的值原样保留 */
	public static HashMap<String, Object> toMap(JSONObject object) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// opt keeps nested JSONObject and JSONArray values, and JSONObject.NULL, exactly as
			// they are.
			map.put(key, object.opt(key));
		}
		return map;
	}
}
