/*
 * Fetches one article's details for ZhuanFaActivity and copies them onto that activity. The
 * request sends the current AppConfig.zhuanfaId, and the reply's zf_id overwrites that global, so
 * when no id was passed the server's choice becomes the current article. On success the page URL
 * is loaded and the user_info and share_info objects are posted to the activity's handler as
 * messages 10000 and 10003. On an error reply or any exception, message 1 is posted instead.
 */
package com.zenretro.xiazhuan.view;

import android.os.Message;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情：页面地址和分享信息
 */
class ZhuanFaDetailTask extends RequestHelper {
	final ZhuanFaActivity activity;

	ZhuanFaDetailTask(ZhuanFaActivity zhuanFaActivity) {
		activity = zhuanFaActivity;
		Map<String, String> map = ParamsBuilder.actParams(activity.mContext, "zhuanfa_detail");
		map.put("zf_id", AppConfig.zhuanfaId);
		init(activity.mContext, map);
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] results) {
		try {
			HashMap<String, Object> detail = JsonUtils.toMap(JsonUtils.parse(results[0]));
			if (detail.containsKey("code")) {
				activity.showToast(String.valueOf(detail.get("msg")));
				activity.handler.sendEmptyMessage(1);
				return;
			}
			// The value is replaced even when one was already set, so later share requests refer
			// to the article the server actually returned.
			AppConfig.zhuanfaId = String.valueOf(detail.get("zf_id"));
			activity.pageUrl = String.valueOf(detail.get("page_url"));
			activity.shareUrl = String.valueOf(detail.get("share_url"));
			activity.wxUrl = String.valueOf(detail.get("wx_url"));
			activity.imageUrl = String.valueOf(detail.get("img"));
			activity.shareTitle = String.valueOf(detail.get("title"));
			activity.shareContent = String.valueOf(detail.get("content"));
			activity.shareType = String.valueOf(detail.get("share_type"));
			activity.shareMessage = String.valueOf(detail.get("share_msg"));
			// The reply is assumed to include every key above; a missing key becomes the text
			// "null" through String.valueOf rather than throwing.
			activity.webView.loadUrl(activity.pageUrl);
			activity.handler.sendMessage(Message.obtain(activity.handler, 10000, detail.get("user_info")));
			activity.handler.sendMessage(Message.obtain(activity.handler, 10003, detail.get("share_info")));
		} catch (Exception e) {
			// 请求失败（results 为 null）或回复有误：显示加载失败
			activity.handler.sendEmptyMessage(1);
		}
	}
}
