/*
 * Builds request parameter maps. baseParams reads uid and token from UserCache and adds the
 * installed version name, actParams adds the action, and the remaining builders add their own
 * fields on top. query turns a map into a form-encoded string, which RequestHelper uses for POST
 * bodies and pageUrl uses for links.
 */
package com.zenretro.xiazhuan.params;

import android.content.Context;
import android.net.Uri;

import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class ParamsBuilder {
	/** 当前用户的 uid、token 与版本号 */
	public static Map<String, String> baseParams(Context context) {
		HashMap<String, Object> user = UserCache.getUser(context);
		Map<String, String> params = new HashMap<String, String>();
		// A signed-out user, whose map is empty, sends empty uid and token values rather than
		// leaving them out.
		params.put("uid", user.containsKey("uid") ? String.valueOf(user.get("uid")) : "");
		params.put("token", user.containsKey("token") ? String.valueOf(user.get("token")) : "");
		params.put("version", VersionUtils.getVersionName(context));
		return params;
	}

	public static Map<String, String> actParams(Context context, String act) {
		Map<String, String> params = baseParams(context);
		params.put("act", act);
		return params;
	}

	/** 公告列表 */
	public static Map<String, String> announcementParams(Context context, int page, int pageSize) {
		Map<String, String> params = actParams(context, "gonggao");
		params.put("page", String.valueOf(page));
		params.put("pagesize", String.valueOf(pageSize));
		return params;
	}

	/** 微信登录 */
	public static Map<String, String> loginParams(Context context, String nickname, String headimgurl,
			String openid, String accessToken) {
		Map<String, String> params = actParams(context, "wxlogin");
		params.put("nickname", nickname);
		params.put("headimgurl", headimgurl);
		params.put("openid", openid);
		params.put("access_token", accessToken);
		return params;
	}

	/** 服务器页面地址：服务器地址加上 actParams 的查询串 */
	public static String pageUrl(Context context, String act) {
		return AppConfig.serverUrl + "?" + query(actParams(context, act));
	}

	/** 编码为 a=1&b=2 */
	public static String query(Map<String, String> params) {
		StringBuilder query = new StringBuilder();
		// Pairs follow HashMap iteration order, not insertion order, so {act=gonggao, page=1} may
		// encode as page=1&act=gonggao.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			// Uri.encode escapes reserved characters in both key and value; a space, for example,
			// becomes %20.
			query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
		}
		return query.toString();
	}
}
