/*
 * Robolectric tests of the article list, the forwarding screen and the share screens, run against
 * the local server while signed in as user 100. Each test builds real activities and triggers
 * clicks, scroll events, web-view client callbacks or bridge calls directly. It then waits with
 * waitFor, or drains the main looper with idle, before checking views, started intents, toasts,
 * AppConfig globals and the server's data. Failures are simulated by pointing AppConfig.serverUrl
 * at an unserved path and undone by pointing it back.
 */
package com.zenretro.xiazhuan.view;

import static com.zenretro.xiazhuan.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ArticlesJobsTest {
	@Before
	public void start() throws Exception {
		startServer();
		signIn(RuntimeEnvironment.getApplication(), "100");
	}

	@After
	public void stop() {
		stopServer();
	}

	/**
	 * Drains the application's queue of started intents and returns the last one taken from it, or
	 * null when nothing was started.
	 */
	static Intent next() {
		Intent i, last = null;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			last = i;
		}
		return last;
	}

	static String started() {
		// getShortClassName is relative to the app package, hence the leading dot in expected
		// values; this throws if nothing was started.
		return next().getComponent().getShortClassName();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * setup drives the activity to resumed; the visible view id tells which state the page
	 * reached, such as category_rl1 after categories load or requestfailed_rl after a failure.
	 */
	static ListPageActivity page(int id) throws Exception {
		ListPageActivity a = Robolectric.buildActivity(ListPageActivity.class).setup().get();
		waitFor(() -> shown(a, id));
		return a;
	}

	static String footer(ListFragment f) {
		// The footer text is assumed to be the refresh view's third child, so this breaks if that
		// child order changes.
		return ((TextView) f.refreshView.getChildAt(2)).getText().toString();
	}

	@Test
	public void categoriesPanelsAndFailures() throws Exception {
		// The server data gives one featured and three normal categories, four fragments in all.
		ListPageActivity a = page(R.id.category_rl1);
		assertEquals(4, a.fragments.size());
		assertEquals(1, a.featuredCategories.size());
		assertEquals(3, a.normalCategories.size());
		a.findViewById(R.id.list_page_filter).performClick();
		assertTrue(shown(a, R.id.list_page_top_fl) && shown(a, R.id.list_page_bottom_fl));
		idle();
		GridView bottom = (GridView) a.findViewById(R.id.list_page_bottom_grid);
		// The second entry of the bottom grid maps to tab 2, and choosing it closes both filter
		// panels.
		bottom.getChildAt(1).findViewById(R.id.top_category_tab_cateName).performClick();
		assertEquals(2, a.tabStrip.getCurrentItem());
		assertFalse(shown(a, R.id.list_page_top_fl) || shown(a, R.id.list_page_bottom_fl));
		TextView row = (TextView) a.bottomAdapter.getView(1, null, bottom).findViewById(R.id.top_category_tab_cateName);
		// The entry for the current tab is drawn in opaque white.
		assertEquals(0xffffffff, row.getCurrentTextColor());

		CacheManager.put("gridview_tree_map", null);
		// An unserved path makes the category request fail, so the page shows the network error
		// view.
		AppConfig.serverUrl = server.baseUrl() + "/none";
		ListPageActivity b = page(R.id.requestfailed_rl);
		assertTrue(shown(b, R.id.network_error));
		AppConfig.serverUrl = server.apiUrl();
		// Retry reads serverUrl again, so restoring it first lets the retry succeed.
		b.findViewById(R.id.btn_retry).performClick();
		waitFor(() -> shown(b, R.id.category_rl1));

		CacheManager.put("gridview_tree_map", null);
		// An empty category list is reported as no data rather than as a network error.
		server.data().put("categories", new JSONArray());
		ListPageActivity c = page(R.id.requestfailed_rl);
		assertTrue(shown(c, R.id.no_data) && !shown(c, R.id.network_error));
	}

	@Test
	public void articlePagesFootersEmptyAndTag() throws Exception {
		ListFragment f = page(R.id.category_rl1).fragments.get(0);
		// The first page holds 20 items, and the footer offers to load more.
		waitFor(() -> f.items.size() == 20);
		assertEquals("正在加载更多...", footer(f));
		AppConfig.serverUrl = server.baseUrl() + "/none";
		// With the first visible item at 16, 4 visible and 20 in total, 16 + 4 = 20 reaches the
		// end and requests the next page, which fails here.
		f.refreshView.onScroll(f.gridView, 16, 4, 20);
		waitFor(() -> footer(f).equals("加载失败，上拉重试"));
		AppConfig.serverUrl = server.apiUrl();
		// State 1 is AbsListView's touch-scroll state and is sent before the scroll that retries,
		// as a real gesture would send it.
		f.refreshView.onScrollStateChanged(f.gridView, 1);
		f.refreshView.onScroll(f.gridView, 16, 4, 20);
		// The second page adds 2 items, 22 in all, and the footer then reports that there is no
		// more data.
		waitFor(() -> f.items.size() == 22);
		assertEquals("已无更多数据", footer(f));
		// Pull-to-refresh reloads only the first page, back to 20 items, after which currentPage
		// is 2 again.
		f.refreshView.doPullRefreshing();
		waitFor(() -> f.items.size() == 20);
		assertEquals(2, f.currentPage);

		// Tapping item 3's tag switches to tab 3, whose single item comes with a footer saying
		// only one quarter is shown.
		f.adapter.getView(3, null, f.gridView).findViewById(R.id.list_item_tag).performClick();
		ListPageActivity a = (ListPageActivity) f.getActivity();
		waitFor(() -> a.tabStrip.getCurrentItem() == 3 && a.fragments.get(3).items.size() == 1);
		assertTrue(footer(a.fragments.get(3)).contains("仅显示一个季度的数据"));
		// Tab 2 returns no items, so its empty box shows without the error image.
		ListFragment empty = a.fragments.get(2);
		waitFor(() -> empty.rootLayout.findViewById(R.id.emptybox).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, empty.rootLayout.findViewById(R.id.emptyimg).getVisibility());
	}

	@Test
	public void failedFirstLoadRetries() throws Exception {
		// A cached tree with one category lets tabs be built without the server while the article
		// request still fails.
		ArrayList<HashMap<String, Object>> cached = new ArrayList<HashMap<String, Object>>();
		cached.add(new HashMap<String, Object>());
		cached.get(0).put("cate_id", "2");
		CacheManager.put("gridview_tree_map", cached);
		AppConfig.serverUrl = server.baseUrl() + "/none";
		ListFragment f = page(R.id.category_rl1).fragments.get(0);
		// A failed first load shows the error image inside the empty view.
		waitFor(() -> f.rootLayout.findViewById(R.id.emptyimg).getVisibility() == View.VISIBLE);
		AppConfig.serverUrl = server.apiUrl();
		f.rootLayout.findViewById(R.id.list_retry).performClick();
		// Retry loads this category's 2 items and hides the empty view.
		waitFor(() -> f.items.size() == 2);
		assertEquals(View.GONE, f.rootLayout.findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void forwardingPage() throws Exception {
		ListFragment f = page(R.id.category_rl1).fragments.get(0);
		waitFor(() -> f.items.size() == 20);
		// Discards intents the list page already started, so the next call sees only the one from
		// the item click.
		next();
		// The second item opens ZhuanFaActivity with its article id, 2, as the zf_id extra.
		f.gridView.performItemClick(f.gridView.getChildAt(1), 1, 0);
		Intent open = next();
		assertEquals("2", open.getStringExtra("zf_id"));
		ZhuanFaActivity z = Robolectric.buildActivity(ZhuanFaActivity.class, open).setup().get();
		assertEquals("2", AppConfig.zhuanfaId);
		WebView w = z.webView;
		// This waits for the detail reply, whose page_url uses act=zhuanfa_page.
		waitFor(() -> shadowOf(w).getLastLoadedUrl() != null);
		assertTrue(shadowOf(w).getLastLoadedUrl().contains("act=zhuanfa_page"));
		// The share-bar title and the balance line come from the share_info and user_info messages
		// posted by the detail task.
		waitFor(() -> ((TextView) z.findViewById(R.id.zhuanfa_share_title)).getText().toString().equals("转发赚钱"));
		assertEquals("余额12.50元", ((TextView) z.findViewById(R.id.zhuanfa_user_three)).getText().toString());
		// A load error on the current page URL switches to the no-data view; a later start and
		// finish of that page restores the loaded view.
		shadowOf(w).getWebViewClient().onReceivedError(w, -2, "", z.pageUrl);
		idle();
		assertTrue(shown(z, R.id.zhuanfa_load_nodata));
		shadowOf(w).getWebViewClient().onPageStarted(w, z.pageUrl, null);
		shadowOf(w).getWebViewClient().onPageFinished(w, z.pageUrl);
		idle();
		assertTrue(shown(z, R.id.load_info) && !shown(z, R.id.zhuanfa_load_nodata));

		// The share button starts an activity flagged iszhuanfa 1, and that happens
		// asynchronously, hence the wait.
		z.findViewById(R.id.zhuanfa_share).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("1", next().getStringExtra("iszhuanfa"));
		// Once shareMessage is set, the share button shows it as a toast instead of starting
		// anything.
		z.shareMessage = "账号已受限";
		z.findViewById(R.id.zhuanfa_share).performClick();
		assertEquals("账号已受限", ShadowToast.getTextOfLatestToast());

		ZhuanFaJsBridge js = (ZhuanFaJsBridge) shadowOf(w).getJavascriptInterface("xiazhuan");
		// Bridge calls only post messages, so idle has to run before their effects can be checked.
		js.toast("页面提示");
		js.checkQQ();
		idle();
		assertEquals("页面提示", ShadowToast.getTextOfLatestToast());
		// checkQQ answers the page by loading a javascript: URL that calls checkInstalledQQ with 0
		// in this environment.
		assertEquals("javascript:checkInstalledQQ(0);", shadowOf(w).getLastLoadedUrl());
		js.refresh();
		// refresh reloads pageUrl; channel 2 sets AppConfig.wxState to 1 and starts
		// WXEntryActivity.
		js.share("2");
		idle();
		assertEquals(z.pageUrl, shadowOf(w).getLastLoadedUrl());
		assertEquals("1", AppConfig.wxState);
		assertEquals(".wxapi.WXEntryActivity", started());
		// openweb starts an activity whose data is the given URL.
		js.openweb("http://site.example/a");
		idle();
		assertEquals("http://site.example/a", next().getDataString());

		z.findViewById(R.id.zhuanfa_help).performClick();
		assertTrue(next().getStringExtra("url").contains("question_id=8"));
		// Close sets RESULT_OK before finishing the screen.
		z.findViewById(R.id.zhuanfa_close).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(z).getResultCode());
		assertTrue(z.isFinishing());

		// 服务器上没有的文章：提示并显示加载失败
		ZhuanFaActivity gone = Robolectric.buildActivity(ZhuanFaActivity.class, new Intent().putExtra("zf_id", "99")).setup().get();
		waitFor(() -> shown(gone, R.id.zhuanfa_load_nodata));
		assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
		// On an error reply the web view never loads any URL.
		assertNull(shadowOf(gone.webView).getLastLoadedUrl());
	}

	/** 微信回到 WXEntryActivity，等它报告分享 */
	static void shared(String toast) throws Exception {
		// Passes the intent returned by next to a new WXEntryActivity, waits until it finishes and
		// checks the toast it left.
		WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, next()).setup().get();
		waitFor(() -> wx.isFinishing());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void redPacketPageForwardsTheArticleTheServerPicks() throws Exception {
		// The red-packet page opens forwarding without a zf_id, so the detail reply's id, 1, is
		// written back into AppConfig.zhuanfaId.
		HongBaoActivity h = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
		JsBridge js = (JsBridge) shadowOf((WebView) h.findViewById(R.id.webview)).getJavascriptInterface("xiazhuan");
		js.setShareType("1");
		js.rect("1");
		idle();
		ZhuanFaActivity z = Robolectric.buildActivity(ZhuanFaActivity.class, next()).setup().get();
		waitFor(() -> "1".equals(AppConfig.zhuanfaId));
		// The article page URL carries the server-chosen id.
		assertTrue(shadowOf(z.webView).getLastLoadedUrl().endsWith("&zf_id=1"));
		((ZhuanFaJsBridge) shadowOf(z.webView).getJavascriptInterface("xiazhuan")).share("1");
		idle();
		shared("分享成功，获得0.10元");
		// Entry index 5 in user 100's ledger records the forward, with the article title in its
		// note.
		assertTrue(server.data().getJSONObject("ledgers").getJSONArray("100").getJSONObject(5).getString("note")
				.startsWith("转发《十个让生活更轻松的小习惯》"));
	}

	@Test
	public void articleOfOtherShareTypeSharesThroughWeChatScreen() throws Exception {
		ZhuanFaActivity z = Robolectric.buildActivity(ZhuanFaActivity.class, new Intent().putExtra("zf_id", "24")).setup().get();
		// wxShareEnabled is derived from the share info, so waiting on it waits for the detail
		// reply.
		waitFor(() -> z.wxShareEnabled);
		z.findViewById(R.id.zhuanfa_share).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent open = next();
		// Article 24's share type sends sharing through WeiXinShareActivity instead of the other
		// share screen.
		assertEquals(WeiXinShareActivity.class.getName(), open.getComponent().getClassName());
		WeiXinShareActivity x = Robolectric.buildActivity(WeiXinShareActivity.class, open).setup().get();
		x.findViewById(R.id.weixin_share_friend).performClick();
		// The friend button leaves wxState at 0, while the moments button, used below, sets it to
		// 1.
		assertEquals("0", AppConfig.wxState);
		shared("分享成功，获得0.20元");
		// The 0.20 reward raises the balance from 12.50 to 12.70.
		assertEquals("12.70", server.data().getJSONObject("users").getJSONObject("100").getString("jifenbao"));
	}

	@Test
	public void shareScreens() throws Exception {
		Intent i = new Intent().putExtra("url", "http://s.example/1").putExtra("wxurl", "http://wx.example/1")
				.putExtra("title", "标题").putExtra("content", "内容");
		ShareActivity full = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
		full.findViewById(R.id.message).performClick();
		assertTrue(next().getStringExtra("sms_body").endsWith("http://s.example/1"));
		full.findViewById(R.id.weibo).performClick();
		assertEquals(Intent.ACTION_CHOOSER, next().getAction());
		// With qqShareType 3, the QQ button shows a dialog instead of sharing directly.
		AppConfig.qqShareType = 3;
		full.findViewById(R.id.qq).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		// Sets a current article id before opening the share screen in forwarding mode.
		AppConfig.zhuanfaId = new String("2");
		ShareActivity article = Robolectric.buildActivity(ShareActivity.class, i.putExtra("iszhuanfa", "1")).setup().get();
		// In forwarding mode the QQ button is absent from the layout.
		assertNull(article.findViewById(R.id.qq));
		TextView tips = (TextView) article.findViewById(R.id.privacy_tips_text);
		((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
		// The first clickable span in the privacy tips opens help question 20.
		assertTrue(next().getStringExtra("url").contains("question_id=20"));
		// This button shares to WeChat here; the 0.10 reward takes user 100 from 12.50 to 12.60,
		// and the ledger note names wechat.
		article.findViewById(R.id.takephoto).performClick();
		WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, next()).setup().get();
		waitFor(() -> wx.isFinishing());
		assertEquals("分享成功，获得0.10元", ShadowToast.getTextOfLatestToast());
		assertEquals("12.60", server.data().getJSONObject("users").getJSONObject("100").getString("jifenbao"));
		assertTrue(server.data().getJSONObject("ledgers").getJSONArray("100").getJSONObject(5).getString("note").endsWith("到wechat"));

		Intent cancel = new Intent().putExtra("_wxapi_type", 2).putExtra("_wxapi_errcode", -2);
		// A share response with error code -2 produces the cancelled toast.
		Robolectric.buildActivity(WXEntryActivity.class, cancel).setup();
		assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

		WeiXinShareActivity x = Robolectric.buildActivity(WeiXinShareActivity.class, i).setup().get();
		x.findViewById(R.id.weixin_share_moments).performClick();
		assertEquals("1", AppConfig.wxState);
		assertEquals(".wxapi.WXEntryActivity", started());
	}
}
