/*
 * Requests the user record as soon as it is constructed, writes its values into the
 * YaoQingActivity's text views and passes the map to setUser. Only a non-empty map without a code
 * key is used. Null results are skipped. An empty array (params[0] throws), a parse failure or any
 * other exception is caught and ignored, so the views keep their earlier text.
 */
package com.zenretro.xiazhuan.view;

import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;

/**
 * 我的邀请用户信息
 * */
class YaoQingUserInfoTask extends RequestHelper {
	final YaoQingActivity activity;

	public YaoQingUserInfoTask(YaoQingActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext,
				"user"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] params) {
		try {
			if (params != null) {
				HashMap<String, Object> tempMap = JsonUtils.toMap(JsonUtils.parse(params[0]));
				// A missing fc_jifenbao or fa_jifenbao key is shown as 0.
				if (tempMap.size() > 0 && !tempMap.containsKey("code")) {
					((TextView) activity.findViewById(R.id.fc_jifenbao))
							.setText(tempMap.containsKey("fc_jifenbao") ? String
									.valueOf(tempMap.get("fc_jifenbao")) : "0");
					((TextView) activity.findViewById(R.id.fa_jifenbao))
							.setText(tempMap.containsKey("fa_jifenbao") ? String
									.valueOf(tempMap.get("fa_jifenbao")) : "0");
					// yaoqing_count is split on the pipe character, and the five views are filled
					// only when there are exactly six parts, skipping part 0. For example,
					// a|3|1|0|2|5 sets one to five to 3, 1, 0, 2 and 5. A missing key gives 0,
					// which has one part and leaves those views unchanged.
					String invite = tempMap.containsKey("yaoqing_count") ? String
							.valueOf(tempMap.get("yaoqing_count")) : "0";
					String[] arr = invite.split("\\|");
					if (arr.length == 6) {
						((TextView) activity.findViewById(R.id.one))
								.setText(arr[1]);
						((TextView) activity.findViewById(R.id.two))
								.setText(arr[2]);
						((TextView) activity.findViewById(R.id.three))
								.setText(arr[3]);
						((TextView) activity.findViewById(R.id.four))
								.setText(arr[4]);
						((TextView) activity.findViewById(R.id.five))
								.setText(arr[5]);
					}
					activity.setUser(tempMap);
				}
			}
		} catch (Exception e) {

		}
	}
}
