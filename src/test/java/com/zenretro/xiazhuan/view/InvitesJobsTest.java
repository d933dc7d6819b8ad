/*
 * Drives the invite screens under Robolectric against a StubServer. Each test signs in user 100
 * and opens YaoQingActivity on a chosen tab through the selTab extra. It then checks the counts,
 * the cached inviter, the toasts and the activities the screen starts. setUp must run first
 * because the tests change the server's users.100 JSON object through the shared user field, and
 * the screens fetch from that data. The static helpers read view text and visibility, assert which
 * tab is active, and pop the next started activity while checking its class.
 */
package com.zenretro.xiazhuan.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.TestSupport;
import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class InvitesJobsTest {
	StubServer server;
	/**
	 * Server-side JSON for user 100. A test puts values on it before opening a screen, and the
	 * assertions then expect those values in the replies.
	 */
	JSONObject user;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// Sign-in comes before the lookup below, which expects the server data to hold a users
		// entry keyed by the same id.
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "100");
		user = server.data().getJSONObject("users").getJSONObject("100");
	}

	@After
	public void tearDown() {
		TestSupport.stopServer();
	}

	/**
	 * setup runs the activity through create, start and resume with one string extra, so callers
	 * get a screen already past its first layout.
	 */
	static <T extends Activity> T open(Class<T> c, String key, String value) {
		return Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * With first true, the button layout and first text must both be visible and the first tab
	 * label must be white. The content layout with its load info, and the second label, must not
	 * be. With first false, every expectation flips.
	 */
	static void tabs(YaoQingActivity a, boolean first) {
		assertEquals(first, shown(a, R.id.yaoqing_btn_layout) && shown(a, R.id.yaoqing_first_text));
		assertEquals(!first, shown(a, R.id.yaoqing_content_layout) && shown(a, R.id.yaoqing_load_info));
		int white = a.getResources().getColor(R.color.normal_white);
		assertEquals(first, ((TextView) a.findViewById(R.id.yaoqing_tab_first)).getCurrentTextColor() == white);
		assertEquals(!first, ((TextView) a.findViewById(R.id.yaoqing_tab_second)).getCurrentTextColor() == white);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call consumes one started
	 * activity and a second call sees the following one.
	 */
	static Intent next(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void tabsFiguresLevelCountsInviterAndUser() throws Exception {
		// 服务器没有邀请人时不提示，显示缓存的；人数不是六段时不显示
		HashMap<String, Object> cached = new HashMap<String, Object>();
		// The cache key is parent_invite_ followed by the user id. Seeding it gives the first
		// screen an inviter name to show while the server reports none.
		cached.put("username", "旧邀请人");
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		list.add(cached);
		CacheManager.put("parent_invite_100", list);
		// Only five count fields are given here, and the assertion below expects count one to keep
		// reading 0.
		user.put("yaoqing_count", "4|3|2|1|0").put("inviter", "");
		YaoQingActivity b = open(YaoQingActivity.class, "selTab", "1");
		tabs(b, true);
		// Waits until the user cache holds the new count and exactly one parent_invite request has
		// reached the server, so the reply has been handled.
		TestSupport.waitFor(() -> "4|3|2|1|0".equals(UserCache.getUser(b).get("yaoqing_count"))
				&& server.hits("parent_invite") == 1);
		// The sleep and the looper idle let any toast posted after the reply reach the main thread
		// before the assertion that none appeared.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("旧邀请人 0", text(b, R.id.yaoqing_parent_name) + " " + text(b, R.id.one));

		// Six fields with a leading x. The assertions show the first field is skipped, so
		// 4|3|2|1|0 lands on counts one to five. Inviter 102 should come back as the name awaited
		// below.
		user.put("yaoqing_count", "x|4|3|2|1|0").put("inviter", "102").put("fa_jifenbao", "7.70");
		YaoQingActivity a = open(YaoQingActivity.class, "selTab", "2");
		tabs(a, false);
		TestSupport.waitFor(() -> text(a, R.id.yaoqing_parent_name).equals("转转达人") && text(a, R.id.one).equals("4"));
		// fc_jifenbao comes from the server's stored user, while fa_jifenbao is the 7.70 just put,
		// and it also reaches the user cache.
		assertEquals("1.50 7.70 3 2 1 0", text(a, R.id.fc_jifenbao) + " " + text(a, R.id.fa_jifenbao) + " "
				+ text(a, R.id.two) + " " + text(a, R.id.three) + " " + text(a, R.id.four) + " " + text(a, R.id.five));
		assertEquals("7.70", UserCache.getUser(a).get("fa_jifenbao"));
		// The fetched inviter replaces the cached entry that was seeded for the first screen.
		assertEquals("转转达人", CacheManager.get("parent_invite_100").get(0).get("username"));
		// yaoqing_to_first leads from the second tab back to the first, and the two tab labels
		// switch in both directions.
		a.findViewById(R.id.yaoqing_to_first).performClick();
		tabs(a, true);
		a.findViewById(R.id.yaoqing_tab_second).performClick();
		tabs(a, false);
		a.findViewById(R.id.yaoqing_tab_first).performClick();
		tabs(a, true);
	}

	@Test
	public void linkShareHelpAndRetry() throws Exception {
		// Points the API at a path the stub does not serve as the API, so the link button finds no
		// link config and shows the timeout toast.
		AppConfig.serverUrl = server.baseUrl() + "/none";
		YaoQingActivity a = open(YaoQingActivity.class, "selTab", "1");
		a.findViewById(R.id.yaoqing_lianjie).performClick();
		assertEquals("网络超时，建议重新进入当前页面!", ShadowToast.getTextOfLatestToast());

		AppConfig.serverUrl = server.apiUrl();
		// A non-empty tip in the server's lianjie config makes the link button toast that tip
		// instead of opening anything.
		server.data().getJSONObject("yaoqing").getJSONObject("lianjie").put("tip", "链接维护中");
		a.findViewById(R.id.yaoqing_retry).performClick();
		// Retry reloads both the config into ConfigCache and the figures, so all three conditions
		// are awaited before clicking.
		TestSupport.waitFor(() -> ConfigCache.get().containsKey("lianjie") && text(a, R.id.one).equals("4")
				&& text(a, R.id.yaoqing_parent_name).equals("转转达人"));
		a.findViewById(R.id.yaoqing_lianjie).performClick();
		assertEquals("链接维护中", ShadowToast.getTextOfLatestToast());

		// With an empty tip, the link opens as an ACTION_VIEW of the download URL, with the user
		// id as yqm.
		server.data().getJSONObject("yaoqing").getJSONObject("lianjie").put("tip", "");
		a.findViewById(R.id.yaoqing_retry).performClick();
		TestSupport.waitFor(() -> "".equals(ConfigCache.get().get("lianjie").get("tip")));
		a.findViewById(R.id.yaoqing_lianjie).performClick();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.baseUrl() + "/download/xiazhuan.apk?yqm=100", view.getDataString());

		// Both share buttons open DoShareActivity. The tggl button opens WebDetailActivity with
		// act set to tggl.
		a.findViewById(R.id.yaoqing_share).performClick();
		next(a, DoShareActivity.class);
		a.findViewById(R.id.yaoqing_share_alt).performClick();
		next(a, DoShareActivity.class);
		a.findViewById(R.id.yaoqing_tggl).performClick();
		assertEquals("tggl", next(a, WebDetailActivity.class).getStringExtra("act"));
	}

	@Test
	public void levelOpensDetailThenRewardAndBack() throws Exception {
		YaoQingActivity a = open(YaoQingActivity.class, "selTab", "2");
		// Clicking count three opens the detail screen. Its intent is reused below, so the detail
		// screen gets the same extras.
		a.findViewById(R.id.three).performClick();
		Intent i = next(a, YaoQingDetailActivity.class);
		YaoQingDetailActivity d = Robolectric.buildActivity(YaoQingDetailActivity.class, i).setup().get();
		assertTrue(shown(d, R.id.load_loading) && !shown(d, R.id.load_info));
		// The expected page is the yaoqing_detail page URL with level=3 appended.
		String url = ParamsBuilder.pageUrl(d, "yaoqing_detail") + "&level=3";
		assertEquals(url, shadowOf(d.webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(d.webView).getWebViewClient();
		// Drives the WebViewClient by hand. An error between start and finish leaves the no-data
		// view up instead of the info view.
		client.onPageStarted(d.webView, url, null);
		client.onReceivedError(d.webView, -2, "无网络", url);
		client.onPageFinished(d.webView, url);
		ShadowLooper.idleMainLooper();
		assertTrue(shown(d, R.id.load_nodata) && !shown(d, R.id.load_info) && !shown(d, R.id.load_loading));

		// Loading about:blank first makes the next URL check prove that refresh loaded the page
		// URL again.
		d.webView.loadUrl("about:blank");
		d.findViewById(R.id.refresh).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shown(d, R.id.load_loading));
		assertEquals(url, shadowOf(d.webView).getLastLoadedUrl());
		client.onPageStarted(d.webView, url, null);
		client.onPageFinished(d.webView, url);
		ShadowLooper.idleMainLooper();
		assertTrue(shown(d, R.id.load_info) && !shown(d, R.id.load_loading) && !shown(d, R.id.load_nodata));

		// The switch button finishes the detail screen and starts YaoQingJiangLiActivity with the
		// same level.
		d.findViewById(R.id.yaoqing_switch).performClick();
		assertTrue(d.isFinishing());
		YaoQingJiangLiActivity j = Robolectric.buildActivity(YaoQingJiangLiActivity.class,
				next(d, YaoQingJiangLiActivity.class)).setup().get();
		WebView web = j.webView;
		assertEquals(ParamsBuilder.pageUrl(j, "yaoqing_jiangli") + "&level=3", shadowOf(web).getLastLoadedUrl());
		// Finishing with no error in between shows the info view.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		ShadowLooper.idleMainLooper();
		assertTrue(shown(j, R.id.load_info) && !shown(j, R.id.load_nodata));
		// Switching back finishes the reward screen and passes level 3 to a new detail screen.
		j.findViewById(R.id.yaoqing_switch).performClick();
		assertTrue(j.isFinishing());
		assertEquals("3", next(j, YaoQingDetailActivity.class).getStringExtra("level"));
		d = open(YaoQingDetailActivity.class, "level", "3");
		d.findViewById(R.id.back).performClick();
		assertTrue(d.isFinishing());
	}
}
