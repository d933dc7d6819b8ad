/*
 * Fills the main screen's user panel when message 1 arrives. It clears notLoggedIn, then reads
 * getUserInfo() to show the balance, an optional warning remark, the head image, the uid, and
 * today's invite count and income. Any exception while binding is caught and reported with a busy
 * toast, and views already set stay as they are.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.util.HashMap;

/**
 * 显示用户信息
 */
class MainUserInfoHandler extends Handler {
	
	final MainActivity activity;

	MainUserInfoHandler(MainActivity mainActivity){
		activity = 	mainActivity;
	}

	@SuppressLint("NewApi")
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			try {
				activity.notLoggedIn = false;
				HashMap<String, Object> userInfo = activity.getUserInfo();
				// A missing "jifenbao" shows as "0". Other values go through formatBalanceHtml
				// with the position just past the decimal point, so "12.50" passes 3 and a value
				// with no point passes 0.
				String balance = userInfo.containsKey("jifenbao") ? String.valueOf(userInfo.get("jifenbao")) : "0";
				((TextView) activity.findViewById(R.id.main_balance)).setText(balance.equals("0") ? "0" : Html
						.fromHtml(AppUtils.formatBalanceHtml(balance, balance.indexOf('.') + 1, 3, 2)));
				String blockRemark = userInfo.containsKey("block_remark") ? String.valueOf(userInfo.get("block_remark"))
						: "";
				if (blockRemark == null || blockRemark.equals("") || blockRemark.equals("null")) {
					// 如果没有，则不显示
					activity.setGone(new int[]{R.id.main_license_rl_1});
				} else {
					// 显示警告信息
					((TextView) activity.findViewById(R.id.main_license)).setText(blockRemark);
					activity.setVisibility(new int[]{R.id.main_license_rl_1});
				}
				activity.setUserHeadImg((ImageView) activity.findViewById(R.id.main_user_img));
				((TextView) activity.findViewById(R.id.main_user_id)).setText("ID:" + activity.getUserInfo().get("uid"));
				
				// Only the first pipe-separated part is shown: "5|2" shows 5, and an empty first
				// part, as in "|3" or an empty string, shows 0.
				String[] arr = (userInfo.containsKey("day_yaoqing") ? String.valueOf(userInfo.get("day_yaoqing"))
						: "0")
						.split("\\|");
				if (arr.length > 0) {
					((TextView) activity.findViewById(R.id.main_balance_invite))
							.setText(String.format("今天邀请%s人", arr[0].isEmpty() ? "0" : arr[0]));
				}
				String todayIncome = userInfo.containsKey("day_jifenbao") ? String.valueOf(userInfo.get("day_jifenbao"))
						: "0";
				((TextView) activity.findViewById(R.id.main_balance_today)).setText(String
						.format("今天收入%s元", todayIncome));
			} catch (Exception e) {
				activity.showToast("网络繁忙，请稍候重试");
			}
			break;
		}
		super.handleMessage(msg);
	}	
}
