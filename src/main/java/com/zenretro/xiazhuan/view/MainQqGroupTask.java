/*
 * Fetches the qqqun action as soon as it is constructed and stores the link part of the reply in
 * MainActivity.qqGroupUrl.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;

/**
 * 获取QQ群链接
 */
class MainQqGroupTask extends RequestHelper {
	/**
	 * 主活动
	 */
	final MainActivity activity;

	MainQqGroupTask(MainActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext, "qqqun"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		if (answer != null) {
			// 回复为"链接|群名"
			String rs[] = answer[0].split("\\|");
			// Any other field count, for example a reply with no "|", leaves qqGroupUrl unchanged.
			if (rs.length == 2) {
				activity.qqGroupUrl = rs[0];
			}
		}
	}
}
