/*
 * Fetches the parent_invite record as soon as it is constructed and hands a good reply to the
 * YaoQingActivity. The first result is parsed into a map. A code key means an error, and its msg
 * is shown as a toast. Null or empty results do nothing, and a parse failure shows a fixed toast.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取我的邀请人信息
 * */
class YaoQingParentInviteTask extends RequestHelper {
	YaoQingActivity activity;

	public YaoQingParentInviteTask(YaoQingActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext,
				"parent_invite"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] params) {
		if (params != null && params.length > 0) {
			try {
				HashMap<String, Object> tempMap = JsonUtils.toMap(JsonUtils.parse(params[0]));
				if (tempMap.containsKey("code")) {
					activity.showToast(String.valueOf(tempMap.get("msg")));
				} else {
					// A good reply is cached under the activity's cacheKey as a one-element list
					// wrapping the map, and then passed to setParentInvite.
					ArrayList<HashMap<String, Object>> cacheList = new ArrayList<HashMap<String, Object>>();
					cacheList.add(tempMap);
					CacheManager.put(activity.cacheKey, cacheList);
					activity.setParentInvite(tempMap);
				}
			} catch (Exception e) {
				activity.showToast("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
			}
		}
	}
}
