/*
 * Requests the "version" act when built, splits the first answer string on pipes and compares
 * field 1 with the installed version code. If the field is a newer number, fields 3, 6, 7, 5 and 8
 * are passed in that order to UpdateManager.checkUpdate.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.VersionUtils;

/**
 * 版本升级数据加载
 */
class VersionCheckTask extends RequestHelper {
	
	final BaseActivity activity;
	
	public VersionCheckTask(BaseActivity activity){
		this.activity = activity;
		init(
				this.activity.mContext,
				ParamsBuilder.actParams(this.activity.mContext, "version"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		if(answer != null){
			try {
				String rs[] = answer[0].split("\\|");
				int version_code = Integer.parseInt(rs[1]);
				int current_code = VersionUtils.getVersionCode(activity.mContext);
				if(version_code > current_code){
					UpdateManager.checkUpdate(activity.mContext, rs[3], rs[6], rs[7], rs[5], rs[8]);
				}
			} catch (Exception e) {
				activity.showToast("网络繁忙，请稍候重试");
			}
		}
	}

}
