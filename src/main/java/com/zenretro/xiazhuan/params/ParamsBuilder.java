package com.zenretro.xiazhuan.params;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
	public static Map<String, String> baseParams(Context context) {
		return new HashMap<String, String>();
	}

	public static Map<String, String> actParams(Context context, String act) {
		return baseParams(context);
	}

	public static Map<String, String> announcementParams(Context context, int page, int pageSize) {
		return actParams(context, "gonggao");
	}

	public static Map<String, String> loginParams(Context context, String nickname, String headimgurl,
			String openid, String accessToken) {
		return actParams(context, "wxlogin");
	}

	/** 服务器页面地址：服务器地址加上 actParams 的查询串 */
	public static String pageUrl(Context context, String act) {
		return "";
	}
}
