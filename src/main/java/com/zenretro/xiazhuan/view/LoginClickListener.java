/*
 * Handles the login button of ChaiHongBaoActivity. With hasQq set, it shows a wait dialog and
 * starts a ChaiHongBaoTask at once. Otherwise it reads and trims the number typed into the input
 * field and stops on blank input. If input is present, it either sends a SendAuth.Req with the
 * userinfo scope and the configured state when fromNoLogin is set, or starts a QqLoginTask.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.widget.EditText;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录点击事件
 *
 */
class LoginClickListener implements View.OnClickListener{
	/**
	 * 拆红包Activity
	 */
	final ChaiHongBaoActivity activity;
	
	/**
	 * 是否QQ登录
	 */
	private final boolean hasQq;

	LoginClickListener(ChaiHongBaoActivity chaiHongBaoActivity, boolean hasQq) {
		activity = chaiHongBaoActivity;
		this.hasQq = hasQq;
	}

	@Override
	public void onClick(final View v) {
		if (hasQq) {
			// 登录按钮
			activity.showDialog("请稍候...");
			new ChaiHongBaoTask(activity);
		} else {
			// 登录按钮
			activity.qqNumber = String.valueOf(((EditText) activity.findViewById(R.id.et_qq_qunhao)).getText()).trim();
			// The trimmed number is stored in qqNumber before the check. Blank input stops here
			// with a toast.
			if (activity.qqNumber.equals("")) {
				activity.showToast("QQ号不能为空");
			} else {
				// fromNoLogin chooses the auth request path even though a number has already been
				// entered and stored.
				if (activity.fromNoLogin) {
					// 提交执行微信登录
					MobclickAgent.onEvent(activity.mContext, "login");
					
					// show loading
					activity.showDialog("正在登录中...");
					
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = AppConfig.wxState;
					activity.wxApi.sendReq(req);
				} else {
					// 提交执行QQ登录
					activity.showDialog("请稍候...");
					new QqLoginTask(activity,"qq");
				}
			}
		}
	}
}
