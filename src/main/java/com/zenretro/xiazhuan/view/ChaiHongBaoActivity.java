/*
 * Red-packet offer screen. onLoad shows it only while AppConfig.hongbaoOffered is false and sets
 * that flag, toggles the line view on whether the user has a qq value, wires the button and close
 * listeners and starts ChaiHongBaoInviteTask; a nologin extra turns it into a login flow with a
 * random state string. When that flow returns, onResume reads AppConfig.loginState to start a
 * QqLoginTask, finish, or close the progress dialog.
 */
package com.zenretro.xiazhuan.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.AppUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.Random;

public class ChaiHongBaoActivity extends BaseActivity {

	boolean fromNoLogin = false;
	private Dialog dialog;

	/**
	 * Does nothing when showDialog was never called.
	 */
	final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Each call makes a new dialog and replaces the field, so dismissDialog closes only the
	 * latest.
	 */
	final void showDialog(String message) {
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.comfirm_progress_dialog);
		TextView progressMessage = (TextView) dialog.getWindow().findViewById(
				R.id.progress_message);
		progressMessage.setText(message);
		dialog.setCanceledOnTouchOutside(false);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the screen is left only through its buttons or a result
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	String qqNumber = "";
	IWXAPI wxApi;

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		if (AppConfig.hongbaoOffered) {

			// finish does not return from this method; the rest of onLoad still runs.
			setResultFinish(RESULT_CANCELED);
		} else {
			AppConfig.hongbaoOffered = true;
		}

		boolean hasQQ = false;
		if (getUserInfo().containsKey("qq")
				&& getUserInfo().get("qq") != null
				&& (!String.valueOf(getUserInfo().get("qq")).equals("")))

		{
			hasQQ = true;

		}
		if (hasQQ) {
			setGone(new int[] { R.id.line });
		} else {
			setVisibility(new int[] { R.id.line });
		}
		if (getIntent().hasExtra("nologin")) {

			fromNoLogin = true;
			setText(R.id.button2, "微信登陆并拆红包");
			wxApi = AppUtils.getWXApi(mContext, true);
			// The random part is nextInt(899999999) + 100000000, so 100000000 to 999999998, always
			// nine digits.
			AppConfig.wxState = "xiazhuan_"
					+ (new Random().nextInt(999999999 - 100000000) + 100000000);

		}

		findViewById(R.id.button2).setOnClickListener(
				new LoginClickListener(this, hasQQ));
		findViewById(R.id.dismiss).setOnClickListener(
				new ChaiHongBaoCloseListener(this));
		new ChaiHongBaoInviteTask(this);
	}

	@Override
	protected void onLoadContentView() {

		setContentView(R.layout.chaihongbao_activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (fromNoLogin) {

			// With state 1, a missing is_hongbao or one equal to "0" starts QqLoginTask; any other
			// value shows a toast and finishes with RESULT_OK.
			if (AppConfig.loginState == 1) {
				String getHongbao = "0";
				if (getUserInfo().containsKey("is_hongbao")) {
					getHongbao = String.valueOf(getUserInfo().get("is_hongbao"));
				}
				if (getHongbao.equals("0")) {

					new QqLoginTask(this, "qq");
				} else {
					showToast("您已拆过新人红包，开始赚钱吧~");

					setResultFinish(RESULT_OK);
				}

			}
			if (AppConfig.loginState == -1) {
				dismissDialog();

			}
			// Reset after each check so one login result is handled only once.
			AppConfig.loginState = 0;
		}
	}

}
