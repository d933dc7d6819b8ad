/*
 * Binds the entered QQ number. The constructor sends the caller-chosen act together with the
 * activity's qqNumber and connects immediately. On a normal user reply it stores the user and
 * chains into ChaiHongBaoTask; otherwise it closes the dialog and shows a toast.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定QQ号，成功后拆红包
 */
class QqLoginTask extends RequestHelper {
	final ChaiHongBaoActivity activity;

	QqLoginTask(ChaiHongBaoActivity activity, String act) {
		this.activity = activity;
		Map<String, String> params = ParamsBuilder.actParams(activity.mContext, act);
		params.put("qq", activity.qqNumber);
		init(activity.mContext, params);
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] results) {
		try {
			HashMap<String, Object> user = JsonUtils.toMap(JsonUtils.parse(results[0]));
			// A "code" key marks an error reply, and its "msg" is shown. The dialog is only
			// dismissed here on failure; on success it is left for the next step.
			if (user.containsKey("code")) {
				activity.showToast(String.valueOf(user.get("msg")));
				activity.dismissDialog();
			} else {
				activity.setUser(user);
				new ChaiHongBaoTask(activity);
			}
		} catch (Exception e) {
			activity.dismissDialog();
			activity.showToast("网络繁忙，请稍候重试");
		}
	}
}
