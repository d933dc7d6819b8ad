/*
 * Robolectric tests of the red-packet flow against the local server. They cover WeChat sign-in and
 * its failures, QQ binding on ChaiHongBaoActivity, the result, invitation and share screens, the
 * red-packet web page with its script bridge, rankings and the exchange page. click drains the
 * main looper so posted work has run before checks. next reads an activity's started intents and
 * asserts each one's class. DEAD is an address nothing answers, used to make requests fail.
 */
package com.zenretro.xiazhuan.view;

import static org.junit.Assert.*;
import static com.zenretro.xiazhuan.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.TestSupport;
import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.cache.HongBaoConfigCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.server.StubServer;
import com.zenretro.xiazhuan.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HongBaoJobsTest {
	/**
	 * SECRET keeps the configured WeChat app secret so tearDown can restore it after a test swaps
	 * in a wrong one.
	 */
	static final String SECRET = AppConfig.wxAppSecret, DEAD = "http://127.0.0.1:1/app.php";
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		AppConfig.wxAppSecret = SECRET;
		TestSupport.stopServer();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String loaded(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/**
	 * Takes one started intent from that activity, so successive calls must match the queue order;
	 * it throws if nothing was started.
	 */
	static Intent next(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	static void qq(Activity a, String qq) {
		((EditText) a.findViewById(R.id.et_qq_qunhao)).setText(qq);
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static void signIn(String uid) throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), uid);
	}

	JSONObject user(Object uid) throws Exception {
		return server.data().getJSONObject("users").getJSONObject(String.valueOf(uid));
	}

	@Test
	public void weChatSignInThenPacketAfterResume() throws Exception {
		ActivityController<ChaiHongBaoActivity> c = Robolectric.buildActivity(ChaiHongBaoActivity.class,
				new Intent().putExtra("nologin", "1")).setup();
		ChaiHongBaoActivity a = c.get();
		click(a, R.id.button2);
		assertEquals("QQ号不能为空", toast());
		qq(a, "23456789");
		// 用户信息一步失败后再点：微信给新的一次性码
		click(a, R.id.button2);
		// The token step works but user info cannot be fetched, so loginState becomes -1.
		TestSupport.wx(next(a, WXEntryActivity.class), false);
		assertEquals(-1, AppConfig.loginState);
		// Resuming lets the screen react to the sign-in outcome; after a success it finishes and
		// opens the result screen.
		c.pause().resume();
		click(a, R.id.button2);
		TestSupport.wx(next(a, WXEntryActivity.class), true);
		assertEquals("登陆成功，开始赚钱吧~", toast());
		assertEquals(1, AppConfig.loginState);
		assertEquals("o_wx_demo", UserCache.getUser(a).get("openid"));
		c.pause().resume();
		waitFor(a::isFinishing);
		next(a, ChaiHongBaoResultActivity.class);
		// The QQ number typed before sign-in is saved on the server for the signed-in user.
		assertEquals("23456789", user(UserCache.getUser(a).get("uid")).getString("qq"));
	}

	@Test
	public void signInFailuresReportLoginError() throws Exception {
		String state = AppConfig.wxState = "xiazhuan_123456789";
		// Each case lists an error code, the returned state and the expected toast. A state
		// different from AppConfig.wxState fails, -2 reports a cancel, -4 a refusal, and the last
		// case fails at the token step because of a wrong secret.
		Object[][] cases = { { 0, "xiazhuan_1", "授权失败" }, { -2, state, "授权已取消" }, { -4, state, "授权被拒绝" },
				{ 0, state, "授权失败" } };
		JSONArray errors = server.data().getJSONArray("login_errors");
		for (int n = 0; n < cases.length; n++) {
			AppConfig.loginState = 0;
			// Only case 3 uses the wrong app secret.
			AppConfig.wxAppSecret = n == 3 ? "wrong" : SECRET;
			TestSupport.wx(new Intent().putExtra("_wxapi_type", 1).putExtra("_wxapi_errcode", (Integer) cases[n][0])
					.putExtra("_wxapi_state", (String) cases[n][1]).putExtra("_wxapi_code", "wxcode_" + cases[n][1]), true);
			int k = n;
			// Each failure appends one entry to the server's login_errors, so length above k means
			// this case was reported.
			waitFor(() -> errors.length() > k);
			assertEquals(cases[n][2], toast());
			assertEquals(-1, AppConfig.loginState);
		}
		// The fourth entry, from the wrong-secret case, has 40125 in its error message.
		assertTrue(errors.getJSONObject(3).getString("error_msg").contains("40125"));
	}

	@Test
	public void newUserBindsQqOpensPacketAndResultButtons() throws Exception {
		signIn("101");
		ChaiHongBaoActivity a = open(ChaiHongBaoActivity.class, new Intent());
		// User 101 gets the new-user greeting, and the divider line is shown.
		waitFor(() -> text(a, R.id.hongbao_invite_name).equals("瞎转送你一个新人红包"));
		assertTrue(shown(a, R.id.line));
		qq(a, "12");
		// A two-digit number is rejected with a toast; the eight-digit one is bound on the server
		// and in UserCache and finishes the screen.
		click(a, R.id.button2);
		waitFor(() -> "请输入正确的QQ号".equals(toast()));
		qq(a, "34567890");
		click(a, R.id.button2);
		waitFor(a::isFinishing);
		Intent r = next(a, ChaiHongBaoResultActivity.class);
		assertEquals("34567890", user("101").getString("qq"));
		assertEquals("34567890", UserCache.getUser(a).get("qq"));
		ChaiHongBaoResultActivity res = open(ChaiHongBaoResultActivity.class, r);
		// The packet is 0.35 and withdrawal starts at 1, so 1 - 0.35 = 0.65 is still needed.
		assertEquals("0.35元", text(res, R.id.name1));
		assertEquals("1元起提现（秒到），您还差0.65元", text(res, R.id.textView3));
		click(res, R.id.button2);
		// Waiting for the share section ensures YaoQingConfigTask has filled ConfigCache before
		// the share button is pressed.
		YaoQingActivity y = open(YaoQingActivity.class, next(res, YaoQingActivity.class));
		waitFor(() -> ConfigCache.get().containsKey("share"));
		click(y, R.id.yaoqing_share);
		DoShareActivity d = open(DoShareActivity.class, next(y, DoShareActivity.class));
		click(d, R.id.doshare_wx);
		next(d, WXEntryActivity.class);
		// button3 opens HongBaoActivity, which loads the url extra the result screen received.
		click(res, R.id.button3);
		HongBaoActivity h = open(HongBaoActivity.class, next(res, HongBaoActivity.class));
		assertEquals(r.getStringExtra("url"), loaded(h));
		click(res, R.id.dismiss);
		assertTrue(res.isFinishing());
	}

	@Test
	public void userWithQqOpensOnceInviterAndOffline() throws Exception {
		signIn("100");
		// With is_hongbao set to 0, the first pass opens the packet and the second is refused with
		// the already-opened toast.
		user("100").put("is_hongbao", "0");
		String inviter = user(user("100").getString("inviter")).getString("username");
		for (String want : new String[] { null, "您已拆过新人红包" }) {
			// The flag is reset before each screen so both passes start from the same global
			// state.
			AppConfig.hongbaoOffered = false;
			ChaiHongBaoActivity a = open(ChaiHongBaoActivity.class, new Intent());
			waitFor(() -> text(a, R.id.hongbao_invite_name).equals(inviter));
			// User 100 sees the inviter's name and no divider line.
			assertFalse(shown(a, R.id.line));
			click(a, R.id.button2);
			waitFor(a::isFinishing);
			if (want == null) {
				next(a, ChaiHongBaoResultActivity.class);
			} else {
				assertEquals(want, toast());
			}
		}
		AppConfig.hongbaoOffered = false;
		// With the server unreachable, the packet screen says the event has not started, and the
		// red-packet page shows refresh in place of the web view.
		AppConfig.serverUrl = DEAD;
		ChaiHongBaoActivity b = open(ChaiHongBaoActivity.class, new Intent());
		waitFor(() -> text(b, R.id.hongbao_invite_name).equals("红包活动尚未开始"));
		HongBaoActivity h = open(HongBaoActivity.class, new Intent());
		waitFor(() -> shown(h, R.id.refresh) && !shown(h, R.id.webview));
	}

	@Test
	public void redPacketPageActionsLinksAndShare() throws Exception {
		signIn("100");
		HongBaoActivity a = open(HongBaoActivity.class, new Intent());
		WebView web = (WebView) a.findViewById(R.id.webview);
		// This is the page URL expected for user 100 with token t100.
		String url = server.apiUrl() + "?act=hongbao_page&uid=100&token=t100";
		waitFor(() -> url.equals(loaded(a)) && !HongBaoConfigCache.get().isEmpty());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Finishing the page hides the loading view.
		client.onPageFinished(web, url);
		idle();
		assertFalse(shown(a, R.id.loading));

		JsBridge js = (JsBridge) shadowOf(web).getJavascriptInterface("xiazhuan");
		// setShareType writes AppConfig.wxShareType immediately, without waiting for the looper.
		js.setShareType("1");
		assertEquals(1, AppConfig.wxShareType);
		// Each bridge call below starts one activity; after idle the intents are read back newest
		// first, the reverse of the calls.
		js.rect("1");
		js.rect("5");
		js.rect("7");
		js.rectphb("yaoqing|1");
		js.share();
		js.share("u", "i", "瞎转|红包", "c", "");
		js.openweb("http://x/1");
		idle();
		assertEquals("http://x/1", shadowOf(a).getNextStartedActivity().getDataString());
		Intent s = next(a, ShareActivity.class);
		// An empty wxurl argument arrives as an empty extra, which leaves the trailing space in
		// the joined text.
		assertEquals("瞎转|红包 c ", s.getStringExtra("title") + " " + s.getStringExtra("content") + " " + s.getStringExtra("wxurl"));
		Intent share = next(a, DoShareActivity.class);
		assertEquals("yaoqing", next(a, PhbActivity.class).getStringExtra("phb_type"));
		next(a, DuiHuanActivity.class);
		next(a, YaoQingActivity.class);
		next(a, ZhuanFaActivity.class);

		DoShareActivity d = open(DoShareActivity.class, share);
		assertEquals("瞎转红包天天抢", text(d, R.id.doshare_title));
		// The moments button sets wxState to 1 before starting WXEntryActivity.
		click(d, R.id.doshare_pyq);
		assertEquals("1", AppConfig.wxState);
		next(d, WXEntryActivity.class);

		// A plain link opens a nested HongBaoActivity, and its RESULT_OK return makes the page run
		// page_refresh(7).
		client.shouldOverrideUrlLoading(web, "http://x/2");
		Intent nested = next(a, HongBaoActivity.class);
		shadowOf(a).receiveResult(nested, Activity.RESULT_OK, null);
		idle();
		assertEquals("javascript:page_refresh(7);", loaded(a));
		// The norefresh: prefix is stripped, and the rest becomes the nested page's url extra.
		client.shouldOverrideUrlLoading(web, "norefresh:http://x/3");
		assertEquals("http://x/3", next(a, HongBaoActivity.class).getStringExtra("url"));
		// Refresh shows the loading view again and reloads the original page URL.
		click(a, R.id.refresh);
		assertTrue(shown(a, R.id.loading));
		assertEquals(url, loaded(a));
		// An apk link is handled asynchronously and ends with an activity started on a data path
		// ending in /xiazhuan.apk.
		client.shouldOverrideUrlLoading(web, server.baseUrl() + "/download/xiazhuan.apk?from=/hongbao");
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertTrue(shadowOf(a).getNextStartedActivity().getData().getPath().endsWith("/xiazhuan.apk"));
		// rect with 2 finishes the red-packet page.
		js.rect("2");
		idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void rankingTypesTabsRetryAndBack() throws Exception {
		signIn("100");
		PhbActivity a = open(PhbActivity.class, new Intent());
		waitFor(() -> shown(a, R.id.listview));
		ListView list = (ListView) a.findViewById(R.id.listview);
		// The ranking lists every user on the server, and the top row holds rank 1 with 56.80.
		assertEquals(server.data().getJSONObject("users").length(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		int[] ids = { R.id.phb_rank, R.id.phb_username, R.id.phb_value };
		String[] want = { "1", "转转达人", "56.80" };
		for (int i = 0; i < 3; i++) {
			assertEquals(want[i], ((TextView) row.findViewById(ids[i])).getText().toString());
		}
		// The income tab starts nothing, while the invite-count tab finishes this screen and
		// starts a new PhbActivity.
		click(a, R.id.phb_tab_income_type);
		assertNull(shadowOf(a).getNextStartedActivity());
		click(a, R.id.phb_tab_invite_count);
		assertTrue(a.isFinishing());

		AppConfig.serverUrl = DEAD;
		// The new ranking screen fails against DEAD and shows the retry layout; retry after
		// restoring serverUrl shows loading and then the list.
		PhbActivity b = open(PhbActivity.class, next(a, PhbActivity.class));
		waitFor(() -> shown(b, R.id.tryagain_layout) && !shown(b, R.id.loadinglayout));
		AppConfig.serverUrl = server.apiUrl();
		b.findViewById(R.id.retry).performClick();
		assertTrue(shown(b, R.id.loadinglayout));
		waitFor(() -> shown(b, R.id.listview));
		assertEquals("转转达人", b.items.get(0).get("username"));
		click(b, R.id.back);
		assertTrue(b.isFinishing());
	}

	@Test
	public void exchangePageForUser() throws Exception {
		signIn("100");
		DuiHuanActivity a = open(DuiHuanActivity.class, new Intent());
		String url = loaded(a);
		// The exchange page URL is built from the API URL with act=duihuan and the signed-in uid.
		assertTrue(url.startsWith(server.apiUrl() + "?") && url.contains("act=duihuan") && url.contains("uid=100"));
		click(a, R.id.duihuan_close);
		assertTrue(a.isFinishing());
	}
}
