/*
 * Requests the version action as soon as it is constructed. When the reply's version code is
 * higher than the installed one, it passes the prompt fields to UpdateManager.checkUpdate.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.VersionUtils;

/**
 * 检查版本更新
 */
class FragmentVersionCheckTask extends RequestHelper {
	/**
	 * 活动
	 */
	final BaseFramentActivity activity;

	/**
	 * 版本检测
	 */
	public FragmentVersionCheckTask(final BaseFramentActivity activity) {
		this.activity = activity;

		// The activity's context field serves both the request and the later installed-version
		// lookup; doConnect starts at once, so no other call is needed.
		this.init(activity.context, ParamsBuilder.actParams(activity.context, "version"));
		this.doConnect(false);
	}

	/**
	 * 完成后执行任务
	 */
	@Override
	protected void onExecute(final String[] result) {
		if (result != null) {
			try {
				String[] arr = result[0].split("\\|");
				// The reply is a "|"-separated string. Field 1 is the server version code,
				// compared with the installed one, and fields 3, 5, 6, 7 and 8 feed the update
				// prompt.
				int versionCode = Integer.parseInt(arr[1]);
				int currentCode = VersionUtils.getVersionCode(activity.context);// 得到当前版本号
				// Only a strictly higher code prompts, for example 13 against an installed 12,
				// while 12 against 12 does nothing. The fields go out in the order 3, 6, 7, 5, 8,
				// not in field order, so a change to the reply format must keep that mapping.
				if (versionCode > currentCode) {
					// 发现新版本
					UpdateManager.checkUpdate(activity.context, arr[3], arr[6], arr[7], arr[5], arr[8]);
				}
			} catch (final Exception e) {
				// A reply with too few fields or a non-numeric version ends here with a toast. A
				// null result is ignored.
				activity.showToast("网络繁忙，请稍候重试");
			}
		}
	}
}
