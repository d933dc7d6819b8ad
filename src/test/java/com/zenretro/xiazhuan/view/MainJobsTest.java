/*
 * Drives MainActivity and the screens around it (splash, sign-in, popups, update dialog) under
 * Robolectric with a StubServer started per test. Every MainActivity is built through build, which
 * records its controller in mains so tearDown can destroy them all. main() builds and sets up a
 * fresh screen and stores it in a, which next() reads for started activities. Tests change the
 * server's JSON data or the AppConfig statics before calling main(), then idle the main looper or
 * poll with waitFor until the timer and the network replies have landed.
 */
package com.zenretro.xiazhuan.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.TestSupport;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
	StubServer server;
	Application app;
	/**
	 * The screen under test. main() and some tests reassign it, and next() always reads the
	 * current one.
	 */
	MainActivity a;
	/**
	 * One back-key press, reused for onKeyDown on the screen and for dispatching to dialogs.
	 */
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// 主页的定时器随主页停止，不向后面的测试发请求
		mains.forEach(ActivityController::destroy);
		TestSupport.stopServer();
	}

	/**
	 * Every controller built in a test, in order. mains.get(0) is the first screen, which the
	 * sign-out test reads back after it rebuilds.
	 */
	final List<ActivityController<MainActivity>> mains = new ArrayList<ActivityController<MainActivity>>();

	/**
	 * The intent may be null, in which case the screen starts as from the launcher.
	 */
	ActivityController<MainActivity> build(Intent i) {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i);
		mains.add(c);
		return c;
	}

	MainActivity main() {
		return a = build(null).setup().get();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	Intent next() {
		return shadowOf(a).getNextStartedActivity();
	}

	static String cls(Intent i) {
		return i.getComponent().getClassName();
	}

	@Test
	public void startShowsSplashThenMainWithShortcutOnFirstLaunchOnly() throws Exception {
		TestSupport.signIn(app, "100");
		// Two launches in one run. The shortcut broadcast count must still be 1 after the second,
		// so only the first launch sends it.
		for (int run = 0; run < 2; run++) {
			StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			// Nothing starts after 2900 ms. Another 100 ms, 3 seconds in total, starts
			// MainActivity and finishes the splash.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
			assertNull(shadowOf(start).getNextStartedActivity());
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent i = shadowOf(start).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), cls(i));
			assertTrue(start.isFinishing());
			assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
					.filter(b -> b.getAction().equals("com.android.launcher.action.INSTALL_SHORTCUT")).count());
			a = build(i).setup().get();
			// 12.50 is the cached balance of user 100 right after sign-in.
			assertEquals("12.50", text(a.findViewById(R.id.main_balance)));
		}
	}

	@Test
	public void figuresShowCachedThenFollowTheServer() throws Exception {
		TestSupport.signIn(app, "100");
		// The server values differ from the cached ones, so the later waits can tell when the
		// timer's reply has been applied: balance 0, a block remark, day_yaoqing of |1 and
		// day_jifenbao 0.30.
		server.data().getJSONObject("users").getJSONObject("100").put("jifenbao", "0")
				.put("block_remark", "账号异常，请联系客服").put("day_yaoqing", "|1").put("day_jifenbao", "0.30");
		// created only: the cached figures show at once, before the timer's first run
		a = build(null).create().get();
		shadowOf(getMainLooper()).idle();
		TextView balance = a.findViewById(R.id.main_balance);
		assertEquals("12.50", text(balance));
		// The balance carries a RelativeSizeSpan starting at index 3, the point in 12.50.
		RelativeSizeSpan[] small = ((Spanned) balance.getText()).getSpans(0, 5, RelativeSizeSpan.class);
		assertEquals(3, ((Spanned) balance.getText()).getSpanStart(small[0]));
		// The invite count 3 and the income 1.20 come from the cached user set up by signIn.
		assertEquals("今天邀请3人", text(a.findViewById(R.id.main_balance_invite)));
		assertEquals("今天收入1.20元", text(a.findViewById(R.id.main_balance_today)));
		assertEquals(View.GONE, a.findViewById(R.id.main_license_rl_1).getVisibility());
		assertEquals("ID:100", text(a.findViewById(R.id.main_user_id)));
		assertEquals("100", text(a.findViewById(R.id.main_left_invitor_id)));
		// 服务器的头像下载后裁成圆形显示
		ImageView head = a.findViewById(R.id.main_user_img);
		// Waits for the downloaded head image to be stored in AppConfig.headBitmap, and for that
		// same bitmap object to be shown.
		TestSupport.waitFor(() -> AppConfig.headBitmap != null
				&& ((BitmapDrawable) head.getDrawable()).getBitmap() == AppConfig.headBitmap);
		// the timer asks the server again
		TestSupport.waitFor(() -> text(balance).equals("0"));
		assertEquals("今天邀请0人", text(a.findViewById(R.id.main_balance_invite)));
		assertEquals("今天收入0.30元", text(a.findViewById(R.id.main_balance_today)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.main_license_rl_1).getVisibility());
		assertEquals("账号异常，请联系客服", text(a.findViewById(R.id.main_license)));
	}

	@Test
	public void buttonsAskSignInWhenSignedOutAndOpenScreensWhenSignedIn() throws Exception {
		// The five buttons that need a user. Signed out, each one opens ChaiHongBaoActivity with a
		// nologin extra.
		int[] ids = { R.id.main_detail, R.id.main_invite, R.id.main_invite_tab, R.id.main_list, R.id.main_setting };
		main();
		for (int id : ids) {
			a.findViewById(id).performClick();
			Intent i = next();
			assertEquals(ChaiHongBaoActivity.class.getName(), cls(i));
			assertTrue(i.hasExtra("nologin"));
		}
		// Notices open without a user.
		a.findViewById(R.id.main_notice).performClick();
		assertEquals(NoticeActivity.class.getName(), cls(next()));
		// 101 has not opened the new-user packet: offered once a run
		TestSupport.signIn(app, "101");
		main();
		// The offer is the first started activity, so it is popped before the button loop reads
		// its own intents.
		Intent offer = next();
		assertEquals(ChaiHongBaoActivity.class.getName(), cls(offer));
		assertFalse(offer.hasExtra("nologin"));
		Class<?>[] targets = { DetailActivity.class, YaoQingActivity.class, YaoQingActivity.class,
				ListPageActivity.class, SettingActivity.class };
		// Both invite buttons open YaoQingActivity, on tab 1 and tab 2. The other targets carry no
		// selTab.
		String[] tabs = { null, "1", "2", null, null };
		for (int k = 0; k < ids.length; k++) {
			a.findViewById(ids[k]).performClick();
			Intent i = next();
			assertEquals(targets[k].getName(), cls(i));
			assertEquals(tabs[k], i.getStringExtra("selTab"));
		}
		// With the flag set, a fresh screen makes no offer and starts nothing.
		AppConfig.hongbaoOffered = true;
		main();
		assertNull(next());
	}

	@Test
	public void signInAndSignOutShowOnReturnToMain() throws Exception {
		main();
		// 定时器的第一次（2 秒）已跑过，下一次要 30 秒后
		Thread.sleep(2100);
		// 本次运行已打开过登录页，再点仍能登录
		AppConfig.hongbaoOffered = true;
		a.findViewById(R.id.main_list).performClick();
		Intent open = next();
		// The login screen is built from the intent the list button started, so its result goes
		// back to that request.
		ActivityController<ChaiHongBaoActivity> login = Robolectric.buildActivity(ChaiHongBaoActivity.class, open).setup();
		assertFalse(login.get().isFinishing());
		((EditText) login.get().findViewById(R.id.et_qq_qunhao)).setText("23456789");
		// The started activity is answered with success by TestSupport.wx.
		login.get().findViewById(R.id.button2).performClick();
		TestSupport.wx(shadowOf(login.get()).getNextStartedActivity(), true);
		// The pause and resume cycle comes before the wait, which expects the login screen to
		// finish.
		login.pause().resume();
		TestSupport.waitFor(login.get()::isFinishing);
		// Main gets RESULT_CANCELED yet must still show user 103, so the return itself triggers
		// the refresh.
		shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
		shadowOf(getMainLooper()).idle();
		// 返回后显示新用户，并从服务器取到拆过红包的用户
		assertEquals("ID:103", text(a.findViewById(R.id.main_user_id)));
		TestSupport.waitFor(() -> "1".equals(String.valueOf(a.getUserInfo().get("is_hongbao"))));
		// 0.35 is the balance of the user fetched from the server after the return.
		assertEquals("0.35", text(a.findViewById(R.id.main_balance)));
		a.findViewById(R.id.main_detail).performClick();
		assertEquals(DetailActivity.class.getName(), cls(next()));
		// 在设置里退出登录后返回：重建为未登录的首页
		a.findViewById(R.id.main_setting).performClick();
		Intent setting = next();
		// Exit is clicked in a separate settings screen, and main then receives RESULT_OK for the
		// settings request.
		Robolectric.buildActivity(SettingActivity.class, setting).setup().get().findViewById(R.id.exitbtn).performClick();
		shadowOf(a).receiveResult(setting, Activity.RESULT_OK, null);
		shadowOf(getMainLooper()).idle();
		// Read back from the first controller, whose screen must now show the signed-out state.
		a = mains.get(0).get();
		// A balance of 0 followed by an empty user id joins to 0.
		assertEquals("0", text(a.findViewById(R.id.main_balance)) + text(a.findViewById(R.id.main_user_id)));
		a.findViewById(R.id.main_detail).performClick();
		assertEquals(ChaiHongBaoActivity.class.getName(), cls(next()));
	}

	@Test
	public void qqButtonOpensGroupLinkAndCopyCopiesInviteCode() throws Exception {
		TestSupport.signIn(app, "100");
		main();
		// The group link comes from the server, so the button is clicked only once it has arrived.
		TestSupport.waitFor(() -> !a.qqGroupUrl.isEmpty());
		a.findViewById(R.id.main_qq).performClick();
		assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=demo", next().getDataString());
		// With checkActivities on, starting an intent no activity resolves fails, so the second
		// click toasts that the QQ app is missing.
		shadowOf(app).checkActivities(true);
		a.findViewById(R.id.main_qq).performClick();
		assertEquals("您尚未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
		// Copy puts the user id 100 on the clipboard.
		a.findViewById(R.id.main_copy).performClick();
		ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("100", clip.getPrimaryClip().getItemAt(0).getText().toString());
		// no link from the server
		TestSupport.stopServer();
		main().findViewById(R.id.main_qq).performClick();
		assertEquals("网络繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	Dialog dialog() throws Exception {
		// Polls until a dialog exists and is showing, because the popup and the update dialog
		// appear only after a server reply.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void popupGoesToItsTargetOrJustCloses() throws Exception {
		// Types 4, 5 and 6 with the go button open these targets in turn. The last round uses type
		// 6 with the close button instead, which starts nothing.
		Class<?>[] targets = { YaoQingActivity.class, HongBaoActivity.class, WebDetailActivity.class, null };
		for (int k = 0; k < 4; k++) {
			server.data().put("popup", new JSONObject().put("type", k < 3 ? "" + (4 + k) : "6")
					.put("title", "活动").put("content", "新活动上线").put("url", "http://example.com/p"));
			main();
			Dialog d = dialog();
			assertEquals("新活动上线", text(d.findViewById(R.id.popup_content)));
			d.findViewById(k < 3 ? R.id.popup_go : R.id.popup_close).performClick();
			assertFalse(d.isShowing());
			Intent i = next();
			if (k == 3) assertNull(i);
			else assertEquals(targets[k].getName(), cls(i));
			// Type 6 passes the popup's title and url on to WebDetailActivity.
			if (k == 2) assertEquals("活动http://example.com/p", i.getStringExtra("title") + i.getStringExtra("url"));
		}
	}

	@Test
	public void backPressedTwiceWithinTwoSecondsExits() {
		main();
		// The first back press is consumed with a toast and leaves the screen open. The second
		// press, made at once, finishes it and kills the process.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(app.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(a.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	Dialog update(String forced, String file) throws Exception {
		// forced goes into the sixth field, and the download path is appended to the server base
		// URL in the seventh.
		server.data().put("version", "2.0|2|x|新版说明|3M|" + forced + "|" + server.baseUrl() + file + "|瞎转|0");
		AppConfig.showUpdate = true;
		// Clearing killed processes and the dialog record lets each call's assertions see only
		// what this screen does.
		ShadowProcess.clearKilledProcesses();
		ShadowDialog.reset();
		main();
		return dialog();
	}

	@Test
	public void updateDialogSkipsWhenNotForcedAndQuitsWhenForced() throws Exception {
		Dialog d = update("0", "/download/xiazhuan.apk");
		assertEquals("新版说明", text(d.findViewById(R.id.detail)));
		d.findViewById(R.id.skipthis).performClick();
		assertFalse(d.isShowing());
		// After skip, a new screen makes no further version request.
		int hits = server.hits("version");
		main();
		assertEquals(hits, server.hits("version"));
		d = update("0", "");
		// Not forced, back only closes the dialog and leaves the process alive.
		d.dispatchKeyEvent(BACK);
		assertFalse(d.isShowing() || ShadowProcess.wasKilled(Process.myPid()));
		d = update("1", "");
		// Forced, the skip button is gone, and back or nah kills the process.
		assertEquals(View.GONE, d.findViewById(R.id.skipthis).getVisibility());
		d.dispatchKeyEvent(BACK);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		d = update("1", "");
		d.findViewById(R.id.nah).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void updateConfirmDownloadsAndOpensInstaller() throws Exception {
		// Not forced, the progress dialog keeps backHome visible.
		update("0", "/download/xiazhuan.apk").findViewById(R.id.yesthat).performClick();
		Dialog p = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, p.findViewById(R.id.backHome).getVisibility());
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = next();
		assertEquals("application/vnd.android.package-archive", i.getType());
		// The installer intent points at the downloaded file, which must be 20480 bytes long, and
		// the progress reads 100% before the dialog closes.
		assertEquals(20480, new File(i.getData().getPath()).length());
		assertEquals("已下载100%", text(p.findViewById(R.id.textProgress)));
		assertFalse(p.isShowing());
		// a missing file
		update("0", "/nope").findViewById(R.id.yesthat).performClick();
		TestSupport.waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		// forced: cancelling the download quits
		update("1", "/download/xiazhuan.apk").findViewById(R.id.yesthat).performClick();
		p = ShadowDialog.getLatestDialog();
		// A forced download hides backHome, and cancelling it closes the dialog and kills the
		// process.
		assertEquals(View.GONE, p.findViewById(R.id.backHome).getVisibility());
		p.findViewById(R.id.cancelLoading).performClick();
		assertFalse(p.isShowing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void versionReplyLowerCodeDoesNothingTooFewFieldsToasts() throws Exception {
		// This reply must lead to neither a dialog nor a toast.
		server.data().put("version", "0.9|0|x|旧版|3M|0|/a.apk|瞎转|0");
		main();
		TestSupport.waitFor(() -> server.hits("version") == 1);
		// After the request is counted, the sleep and the idle give a late dialog or toast time to
		// appear before asserting none did.
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getTextOfLatestToast());
		// A reply with only three fields ends in the busy toast instead of a dialog.
		server.data().put("version", "2.0|2|x");
		main();
		TestSupport.waitFor(() -> "网络繁忙，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
	}
}
