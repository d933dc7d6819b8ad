/*
 * Handles a click on the invite link using the lianjie entry in ConfigCache. If there is no entry,
 * a fixed toast is shown. If the tip is non-null and not empty, it is shown as a toast and nothing
 * is opened. Otherwise, including when tip is null or "", the url value is opened with
 * AppUtils.openUrl.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.util.HashMap;

/**
 * 邀请链接点击监听
 * */
class YaoQingLianjieClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingLianjieClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> config = ConfigCache.get().get("lianjie");
		if (config == null) {
			activity.showToast("\u7f51\u7edc\u8d85\u65f6\uff0c\u5efa\u8bae\u91cd\u65b0\u8fdb\u5165\u5f53\u524d\u9875\u9762!");
		} else if (config.get("tip") != null && !String.valueOf(config.get("tip")).equals("")) {
			activity.showToast(String.valueOf(config.get("tip")));
		} else {
			AppUtils.openUrl(activity.mContext,
					String.valueOf(config.get("url")));
		}
	}
}
