/*
 * Requests the inviter record for the red-packet page as soon as it is constructed, then fills the
 * activity's inviter avatar and name views from the reply. The constructor builds the parameters,
 * passes them to init and calls doConnect, and onExecute reads the results array. A null array, an
 * empty array and a first element that parses to a map each lead to a different display.
 */
package com.zenretro.xiazhuan.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.AppUtils;
import com.zenretro.xiazhuan.utils.JsonUtils;
import com.zenretro.xiazhuan.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的邀请者
 * */
class ChaiHongBaoInviteTask extends RequestHelper {
	final ChaiHongBaoActivity activity;

	public ChaiHongBaoInviteTask(ChaiHongBaoActivity activity) {
		this.activity = activity;
		Map<String, String> params = ParamsBuilder.actParams(activity.mContext,
				"parent_invite_hongbao");
		// The app version name is added under the invite key, next to the action parameters.
		params.put("invite", VersionUtils.getVersionName(activity.mContext));
		init(activity.mContext, params);
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] results) {
		ImageView inviteImage = (ImageView) activity
				.findViewById(R.id.hongbao_invite_image);
		TextView inviteText = (TextView) activity
				.findViewById(R.id.hongbao_invite_name);
		// Null results leave the avatar untouched and show only the not-started text.
		if (results == null) {
			inviteText.setText(activity.getString(R.string.hongbao_notstart));
			return;
		}
		if (results.length > 0) {
			try {
				HashMap<String, Object> inviter = JsonUtils.toMap(JsonUtils.parse(results[0]));
				// A code key marks an error reply, whose msg is shown as a toast in place of
				// inviter data.
				if (inviter.containsKey("code")) {
					activity.showToast(String.valueOf(inviter.get("msg")));
				} else {
					// A missing figureurl_qq key becomes an empty string rather than the text
					// null, and the default avatar drawable is passed along with it.
					String icon = inviter.containsKey("figureurl_qq") ? String
							.valueOf(inviter.get("figureurl_qq")) : "";
					AppUtils.loadImage(activity.mContext,
							ChaiHongBaoActivity.imageCache, icon, inviteImage,
							R.drawable.normal_default_avatar);
					inviteText
							.setText(inviter.containsKey("username") ? String
									.valueOf(inviter.get("username")) : "");
				}
			} catch (Exception e) {
				activity.showToast("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
			}
		} else {
			// An empty array shows the system avatar and the app name formatted into the invite
			// name string.
			inviteImage.setImageBitmap(AppUtils.toBitmap(AppUtils
					.loadResource(activity.mContext,
							R.drawable.hongbao_system_avatar)));
			String content = activity.getString(R.string.hongbao_invite_name);
			String source = activity.getString(R.string.app_name);
			inviteText.setText(String.format(content, source));
		}
	}
}
