/*
 * Requests the yaoqing configuration as soon as it is constructed and handles the reply in
 * onExecute. An error reply has its msg shown as a toast. Otherwise every top-level value is
 * decoded into its own map and the whole set is stored with ConfigCache.save. The activity is kept
 * only to show that toast.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;

/**
 * 加载邀请配置并缓存
 * */
class YaoQingConfigTask extends RequestHelper {
	YaoQingActivity activity;

	public YaoQingConfigTask(YaoQingActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext,
				"yaoqing"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] params) {
		// When the request yields no result, nothing is shown and the cache is left unchanged.
		if (params == null || params.length <= 0) {
			return;
		}
		try {
			HashMap<String, Object> tempMap = JsonUtils.toMap(JsonUtils.parse(params[0]));
			// A reply carrying a code key counts as an error, so the cache keeps its previous
			// contents.
			if (tempMap.containsKey("code")) {
				activity.showToast(String.valueOf(tempMap.get("msg")));
				return;
			}
			// Each top-level value is itself encoded JSON and is decoded per key into a nested
			// map. One value that fails to parse skips the whole save.
			HashMap<String, HashMap<String, Object>> dataMap = new HashMap<String, HashMap<String, Object>>();
			for (String key : tempMap.keySet()) {
				String value = String.valueOf(tempMap.get(key));
				dataMap.put(key, JsonUtils.toMap(JsonUtils.parse(value)));
			}
			ConfigCache.save(dataMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
