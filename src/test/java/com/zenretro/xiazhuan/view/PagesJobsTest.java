/*
 * Drives the notice list, web page, help, income details, settings and share screens under
 * Robolectric, each against the StubServer that start() launches and stop() ends. The helpers find
 * views on either an Activity or a View. That lets text and shown work on whole screens and on
 * single list rows built from the adapter. click clicks a view and pops whatever activity that
 * started. Tests sign in through TestSupport where a screen needs a user, point
 * AppConfig.serverUrl at DOWN to make requests fail, and poll with waitFor for server replies.
 */
package com.zenretro.xiazhuan.view;

import static com.zenretro.xiazhuan.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.*;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.config.AppConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {
	/**
	 * Port 1 on the loopback address. The tests using it expect every request there to fail, so
	 * screens take their error path.
	 */
	static final String DOWN = "http://127.0.0.1:1/app.php";
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		startServer();
	}

	@After
	public void stop() {
		stopServer();
	}

	<T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	static String text(Object o, int id) {
		return ((TextView) find(o, id)).getText().toString();
	}

	/**
	 * Returns the visibility constant, such as VISIBLE or GONE, not a boolean.
	 */
	static int shown(Object o, int id) {
		return find(o, id).getVisibility();
	}

	static View find(Object o, int id) {
		return o instanceof View ? ((View) o).findViewById(id) : ((Activity) o).findViewById(id);
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Builds row p from the adapter with no recycled view, so the row reflects the data at the
	 * time of the call, for example after the cached user is cleared.
	 */
	static View row(NoticeActivity a, int p) {
		return a.listView.getAdapter().getView(p, null, a.listView);
	}

	@Test
	public void noticesListFifteenAPageAndLoadMore() throws Exception {
		// A 13-letter title, which the row must cut to its first 11 letters followed by three
		// dots.
		server.data().getJSONArray("notices").getJSONObject(0).put("gonggao_title", "abcdefghijklm");
		signIn(ctx, "100");
		NoticeActivity a = open(NoticeActivity.class);
		// A page holds 15 notices, so the first load stops at 15.
		waitFor(() -> a.dataList.size() == 15 && shown(a, R.id.listview) == VISIBLE);
		View first = row(a, 0);
		assertEquals("abcdefghijk...", text(first, R.id.bulletinTitle));
		// The row shows the notice time as month and day in the local zone.
		assertEquals(new SimpleDateFormat("M月d日").format(new Date(1715990400000L)), text(first, R.id.bulletinTime));
		// The new-notice icon shows on row 0 but not row 1. The divider line shows on every row
		// except the last one loaded.
		assertEquals(VISIBLE, shown(first, R.id.noticeIcon));
		assertEquals(GONE, shown(row(a, 1), R.id.noticeIcon));
		assertEquals(VISIBLE, shown(first, R.id.line));
		assertEquals(GONE, shown(row(a, 14), R.id.line));
		// Selecting the last row loads the next page. The two extra notices make 17 and end the
		// data, so row 14 gains its line and row 16 loses it.
		a.listView.setSelection(14);
		waitFor(() -> a.dataList.size() == 17);
		assertFalse(a.pageLoader.getHasMoreData());
		assertEquals(VISIBLE, shown(row(a, 14), R.id.line));
		assertEquals(GONE, shown(row(a, 16), R.id.line));
		// With the cached user cleared, row 0 no longer shows its icon.
		UserCache.setUser(ctx, new HashMap<String, Object>());
		assertEquals(GONE, shown(row(a, 0), R.id.noticeIcon));
	}

	@Test
	public void noticeOpensPageAndBackReloadsItRead() throws Exception {
		// Notice 2 gets an empty detail, so clicking it later toasts instead of opening a page.
		server.data().getJSONArray("notices").getJSONObject(2).put("detail", "");
		signIn(ctx, "100");
		NoticeActivity a = open(NoticeActivity.class);
		waitFor(() -> a.dataList.size() == 15);
		a.listView.performItemClick(null, 0, 0);
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").contains("act=gonggao_detail&id=17"));
		// Opening the stream checks that the stub answers the page URL.
		new URL(page.getStringExtra("url")).openStream().close();
		// A RESULT_OK return reloads the list, after which notice 0 reads as read and loses its
		// icon.
		shadowOf(a).receiveResult(page, Activity.RESULT_OK, null);
		waitFor(() -> "1".equals(a.dataList.get(0).get("is_read")));
		assertEquals(GONE, shown(row(a, 0), R.id.noticeIcon));
		a.listView.performItemClick(null, 2, 0);
		assertEquals("您查看的公告不存在", ShadowToast.getTextOfLatestToast());
		click(a, R.id.back);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void failedNoticeLoadShowsRetryWhichWorks() throws Exception {
		AppConfig.serverUrl = DOWN;
		NoticeActivity a = open(NoticeActivity.class);
		// A failed load shows the retry layout and hides both the list and the loading layout.
		waitFor(() -> shown(a, R.id.tryagain_layout) == VISIBLE && shown(a, R.id.listview) == GONE);
		assertEquals(GONE, shown(a, R.id.loadinglayout));
		AppConfig.serverUrl = server.apiUrl();
		click(a, R.id.retry);
		// Retry shows the loading layout before the reply arrives, then the list.
		assertEquals(VISIBLE, shown(a, R.id.loadinglayout));
		waitFor(() -> a.dataList.size() == 15 && shown(a, R.id.listview) == VISIBLE);
		assertEquals(GONE, shown(a, R.id.tryagain_layout));
	}

	@Test
	public void webPageShowsUrlTitleLoadingAndBack() {
		String url = "http://x.example/p";
		// isreturn is set to 1 here, and back then finishes with RESULT_OK.
		Intent in = new Intent(ctx, WebDetailActivity.class).putExtra("url", url).putExtra("title", "活动").putExtra("isreturn", "1");
		WebDetailActivity a = Robolectric.buildActivity(WebDetailActivity.class, in).setup().get();
		assertEquals("活动", text(a, R.id.web_title));
		assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
		assertEquals(VISIBLE, shown(a, R.id.loading));
		// The loading view stays up until the client reports the page finished.
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, url);
		assertEquals(GONE, shown(a, R.id.loading));
		click(a, R.id.back);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void helpShowsKefuAndItsButtonsWork() throws Exception {
		HelpActivity a = open(HelpActivity.class);
		// The QQ number and group name come from the server, so the buttons are clicked only after
		// both have arrived.
		waitFor(() -> text(a, R.id.kefu_qq).equals("800123456") && text(a, R.id.kefu_group).equals("瞎转官方群"));
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800123456&version=1", click(a, R.id.help_chat).getDataString());
		assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=demo", click(a, R.id.help_join).getDataString());
		ClipboardManager clip = ctx.getSystemService(ClipboardManager.class);
		click(a, R.id.help_copy_qq);
		assertEquals("800123456", clip.getText());
		click(a, R.id.help_copy_group);
		assertEquals("瞎转官方群", clip.getText());
		assertTrue(click(a, R.id.help_q2).getStringExtra("url").endsWith("question_id=2"));
		click(a, R.id.back);
		assertTrue(a.isFinishing());

		AppConfig.serverUrl = DOWN;
		HelpActivity b = open(HelpActivity.class);
		// With requests failing, chat and join start nothing and toast instead.
		for (int id : new int[] { R.id.help_chat, R.id.help_join }) {
			ShadowToast.reset();
			assertNull(click(b, id));
			assertEquals("网络繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void incomeDetailsShowSevenLedgersAndOpenTheirPages() throws Exception {
		HashMap<String, Object> user = signIn(ctx, "100");
		// Without other_jifenbao, the sixth cell shows 0, while the rest show the cached figures.
		user.remove("other_jifenbao");
		UserCache.setUser(ctx, user);
		DetailActivity a = open(DetailActivity.class);
		int[] cells = { R.id.cici, R.id.cici2, R.id.cici3, R.id.cici4, R.id.cici5, R.id.cici6, R.id.cici7 };
		String[] sums = { "8.30", "1.50", "2.00", "0.35", "0.20", "0", "0.00" };
		// The sixth ledger row is line4, and downline6 is the button that closes the screen.
		int[] rows = { R.id.downline, R.id.downline2, R.id.downline3, R.id.downline4, R.id.downline5, R.id.line4, R.id.downline7 };
		String[] types = { "renwu", "fc", "fa", "qiang", "sign", "other", "tixian" };
		for (int i = 0; i < 7; i++) {
			assertEquals(sums[i], text(a, cells[i]));
			String url = click(a, rows[i]).getStringExtra("url");
			// Each row must open an act=mingxi page on the API with its own type, in the order of
			// types, and the stub must answer it.
			assertTrue(url, url.matches(server.apiUrl() + "\\?.*act=mingxi.*&type=" + types[i]));
			new URL(url).openStream().close();
		}
		click(a, R.id.downline6);
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsShowUserAndUploadCroppedHeadImage() throws Exception {
		signIn(ctx, "100");
		SettingActivity a = open(SettingActivity.class);
		assertEquals("小转", text(a, R.id.setting_name));
		assertEquals("ID：100", text(a, R.id.setting_uid));
		ImageView head = a.findViewById(R.id.setting_head);
		click(a, R.id.modifyuserinfo);
		// Item 1 of the picture dialog opens the gallery pick, and item 0 opens the camera.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
		click(a, R.id.modifyuserinfo);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result starts a crop. The crop result carries the 40 by 40 bitmap as data.
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap pic = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", pic));
		// Waits until the stub has stored an avatar for 100, and until the same 40-pixel-wide
		// bitmap is in AppConfig.headBitmap and on screen.
		waitFor(() -> server.data().optJSONObject("avatars").has("100") && AppConfig.headBitmap != null
				&& ((BitmapDrawable) head.getDrawable()).getBitmap() == AppConfig.headBitmap && AppConfig.headBitmap.getWidth() == 40);
		// The cached user's figureurl_qq points at the uploaded avatar with a v parameter.
		assertTrue(String.valueOf(UserCache.getUser(ctx).get("figureurl_qq")).contains("/avatar/100.png?v="));
	}

	@Test
	public void settingsButtonsOpenPagesCheckUpdateExitAndBack() throws Exception {
		signIn(ctx, "100");
		server.data().put("version", "2.0|2|x|新|x|0|u|瞎转|0");
		AppConfig.showUpdate = false;
		SettingActivity a = open(SettingActivity.class);
		assertEquals("隐私政策", click(a, R.id.privacy).getStringExtra("title"));
		assertEquals("开通服务", click(a, R.id.qq).getStringExtra("title"));
		assertEquals(HelpActivity.class.getName(), click(a, R.id.opinion).getComponent().getClassName());
		click(a, R.id.checkupdate);
		// The check-update button must lead to an alert dialog.
		waitFor(() -> !AppConfig.showUpdate && ShadowAlertDialog.getLatestAlertDialog() != null);
		// Exit starts MainActivity with only FLAG_ACTIVITY_CLEAR_TOP, empties the cached user and
		// finishes settings.
		Intent main = click(a, R.id.exitbtn);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
		assertTrue(UserCache.getUser(ctx).isEmpty());
		assertTrue(a.isFinishing());
		SettingActivity b = open(SettingActivity.class);
		click(b, R.id.back);
		assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
	}

	@Test
	public void shareTypeFromRedPacketPageOffersDownloadOfMissingApp() throws Exception {
		signIn(ctx, "100");
		HongBaoActivity h = open(HongBaoActivity.class);
		// Fetches the object the red-packet page's web view registers under the name xiazhuan, and
		// sets share types through it.
		JsBridge js = (JsBridge) shadowOf((WebView) h.findViewById(R.id.webview)).getJavascriptInterface("xiazhuan");
		Intent in = new Intent().putExtra("wxurl", "http://x.example/a").putExtra("title", "t").putExtra("content", "c");
		ShareActivity s = Robolectric.buildActivity(ShareActivity.class, in).setup().get();
		// Type 2 pairs with the takephoto button and the first app name, and type 4 with latest
		// and the second.
		String[] types = { "2", "4" }, apps = { "牛逼赚分享助手", "UC浏览器" };
		int[] ways = { R.id.takephoto, R.id.latest };
		for (int k = 0; k < 2; k++) {
			js.setShareType(types[k]);
			for (int button = 0; button <= 1; button++) {
				ShadowToast.reset();
				click(s, ways[k]);
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				((ViewGroup) shadowOf(d).getView()).getChildAt(button).performClick();
				assertFalse(d.isShowing());
				assertEquals(button == 0 ? "开始下载" + apps[k] : null, ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
