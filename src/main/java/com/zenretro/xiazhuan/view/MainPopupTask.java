/*
 * Fetches the popup action as soon as it is constructed. A reply without a type key shows nothing.
 * Otherwise it shows an AlertDialog with the main_popup layout: title and content texts, a go
 * button handled by MainDialogClickListener with the type as an int plus title, url and the
 * dialog, and a close button handled by DialogDismissClickListener.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 服务器弹窗
 */
class MainPopupTask extends RequestHelper {
	/**
	 * 主活动
	 */
	final MainActivity activity;

	MainPopupTask(MainActivity activity) {
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext, "popup"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		if (answer != null) {
			try {
				JSONObject popup = JsonUtils.parse(answer[0]);
				// {}表示没有弹窗
				if (!popup.has("type")) return;
				// optString returns an empty string for a missing title, content or url, so none
				// of them reads as null.
				String title = popup.optString("title");
				AlertDialog dialog = new AlertDialog.Builder(activity).create();
				// show() must come before setContentView, because an AlertDialog builds its own
				// content when first shown and would replace a layout set earlier.
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.main_popup);
				((TextView) window.findViewById(R.id.popup_title)).setText(title);
				((TextView) window.findViewById(R.id.popup_content)).setText(popup.optString("content"));
				// A type that is not an integer throws here, and the catch only prints the stack
				// trace.
				window.findViewById(R.id.popup_go).setOnClickListener(new MainDialogClickListener(activity,
						Integer.parseInt(popup.optString("type")), title, popup.optString("url"), dialog));
				window.findViewById(R.id.popup_close).setOnClickListener(new DialogDismissClickListener(activity, dialog));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
