/*
 * Loads the ranking. The constructor builds "phb" request params tagged with the activity's
 * current type and connects at once. onExecute then fills the activity's shared item list,
 * refreshes the adapter and calls showLoading(true).
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.Map;

/**
 * 加载排行榜
 */
class PhbSetupTask extends RequestHelper {
	final PhbActivity activity;

	PhbSetupTask(PhbActivity activity) {
		this.activity = activity;
		Map<String, String> params = ParamsBuilder.actParams(activity.mContext, "phb");
		params.put("phb_type", activity.type);
		init(activity.mContext, params);
		doConnect(true);
	}

	@Override
	protected void onExecute(String[] results) {
		try {
			// Items are cleared before parsing, so if one row fails, the rows parsed before it
			// stay in the list when the fallback runs. A null results array also lands in the
			// catch.
			activity.items.clear();
			for (String row : results) {
				activity.items.add(JsonUtils.toMap(JsonUtils.parse(row)));
			}
			activity.adapter.notifyDataSetChanged();
			activity.showLoading(true);
		} catch (Exception e) {
			activity.initViews();
			activity.showToast("网络繁忙，请稍候重试");
		}
	}
}
