/*
 * Home screen. It wires the menu buttons, shows the saved user's uid and details, and opens the
 * new-user red packet for a logged-in user whose is_hongbao is 0, guarded by
 * AppConfig.hongbaoOffered. A Timer refreshes user info every 30 seconds after a 2-second delay
 * until onDestroy cancels it, and two requests fetch a server popup and the QQ group link. On
 * return from a page it started, it re-reads the saved user: a present user is shown and
 * refreshed, while a user who was logged in at load but is now gone recreates the activity.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;

import java.util.HashMap;
import java.util.Timer;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
	/**
	 * 没有登录的用户
	 */
	boolean notLoggedIn = true;
	/**
	 * QQ群链接
	 */
	String qqGroupUrl = "";
	/**
	 * 显示用户信息
	 */
	final Handler handler = new MainUserInfoHandler(this);
	/**
	 * 定时刷新用户信息
	 */
	private final Timer timer = new Timer();

	/**
	 * 显示邀请码和用户信息
	 */
	void showUser() {
		// Only the uid is set directly; the rest of the user display happens in
		// MainUserInfoHandler on message 1.
		setText(R.id.main_left_invitor_id, String.valueOf(getUserInfo().get("uid")));
		handler.sendEmptyMessage(1);
	}

	/**
	 * 微信登录
	 */
	void startWxLogin() {
		// 登录页每次都要能用，不受新人红包每次运行提示一次的限制
		AppConfig.hongbaoOffered = false;
		// nologin=1 with request code 1; whatever the result, onActivityResult re-reads the saved
		// user.
		Intent intent = new Intent(this, ChaiHongBaoActivity.class);
		intent.putExtra("nologin", "1");
		startActivityForResult(intent, 1);
	}

	/**
	 * 从打开的页面返回：显示现在保存的用户，并向服务器再要一次
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The check uses the user saved now, not notLoggedIn, so a login made on the opened page
		// shows at once.
		if (!getUserInfo().isEmpty()) {
			showUser();
			new UserInfoRequest(this);
		} else if (!notLoggedIn) {
			// 已退出登录：回到未登录的首页
			recreate();
		}
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		findViewById(R.id.main_detail).setOnClickListener(new MainDetailClickListener(this));
		findViewById(R.id.main_invite).setOnClickListener(new MainInviteClickListener(this));
		findViewById(R.id.main_invite_tab).setOnClickListener(new MainInviteTabClickListener(this));
		findViewById(R.id.main_list).setOnClickListener(new MainListClickListener(this));
		findViewById(R.id.main_notice).setOnClickListener(new MainNoticeClickListener(this));
		findViewById(R.id.main_qq).setOnClickListener(new MainQqClickListener(this));
		findViewById(R.id.main_setting).setOnClickListener(new MainSettingClickListener(this));
		findViewById(R.id.main_copy).setOnClickListener(new MainCopyClickListener(this));
		HashMap<String, Object> user = getUserInfo();
		// Records the state at load; onActivityResult compares against it to tell a logout apart
		// from never having logged in.
		notLoggedIn = user.isEmpty();
		if (!notLoggedIn) {
			showUser();
			// 没拆过新人红包的用户，每次运行提示一次
			if (!AppConfig.hongbaoOffered && "0".equals(String.valueOf(user.get("is_hongbao")))) {
				// Reached only when is_hongbao is the string 0; a missing key reads as the text
				// null and never opens the page.
				startActivity(ChaiHongBaoActivity.class);
			}
		}
		// First run after 2000 ms, then every 30000 ms; Timer runs UserInfoTimerTask on its own
		// background thread, not the main thread.
		timer.schedule(new UserInfoTimerTask(this), 2000, 30000);
		new MainPopupTask(this);
		new MainQqGroupTask(this);
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return exitApp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops further refresh ticks once the activity is going away.
		timer.cancel();
		super.onDestroy();
	}
}
