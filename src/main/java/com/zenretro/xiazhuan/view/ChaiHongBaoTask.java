/*
 * Sends the chai_hongbao action request as soon as it is constructed. On reply it parses the JSON
 * into a map, where a code key marks a server-side refusal: it then toasts the server's msg, and
 * otherwise opens ChaiHongBaoResultActivity with the jiangli and url fields as string extras. Both
 * of those paths finish the red-packet activity. Only an exception, such as an unparsable reply,
 * keeps it open with a busy-network toast.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;

/**
 * 拆新人红包
 */
class ChaiHongBaoTask extends RequestHelper {
	final ChaiHongBaoActivity activity;

	ChaiHongBaoTask(ChaiHongBaoActivity activity) {
		this.activity = activity;
		// init has to set the context and action parameters before doConnect starts the request,
		// so creating the object is the whole call.
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext, "chai_hongbao"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] results) {
		try {
			HashMap<String, Object> data = JsonUtils.toMap(JsonUtils.parse(results[0]));
			activity.dismissDialog();
			if (data.containsKey("code")) {
				activity.showToast(String.valueOf(data.get("msg")));
			} else {
				Intent intent = new Intent(activity.mContext, ChaiHongBaoResultActivity.class);
				intent.putExtra("jiangli", String.valueOf(data.get("jiangli")));
				intent.putExtra("url", String.valueOf(data.get("url")));
				activity.startActivity(intent);
			}
			activity.finish();
		} catch (Exception e) {
			activity.dismissDialog();
			activity.showToast("网络繁忙，请稍候重试");
		}
	}
}
