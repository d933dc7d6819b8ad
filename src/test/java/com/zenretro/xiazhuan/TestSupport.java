/*
 * Shared test helpers built around one static StubServer. startServer starts it, points
 * AppConfig.serverUrl at it and resets the static fields and caches that tests change, so each
 * test begins from the same global state. signIn copies a server-side user into UserCache. waitFor
 * polls a condition while draining the main looper. wx runs WXEntryActivity with its WeChat
 * endpoints redirected. Tests pair startServer in setup with stopServer in teardown.
 */
package com.zenretro.xiazhuan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.cache.HongBaoConfigCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.server.StubServer;
import com.zenretro.xiazhuan.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

/**
 * 测试公用：本机服务器、登录、等待
 */
public class TestSupport {
	public static StubServer server;

	/** 启动服务器，指向它，并把全局状态恢复到初始值 */
	public static StubServer startServer() throws Exception {
		server = StubServer.start();
		AppConfig.serverUrl = server.apiUrl();
		AppConfig.wxShareType = 0;
		AppConfig.qqShareType = 0;
		AppConfig.qzoneShareType = 0;
		AppConfig.wxState = "";
		AppConfig.zhuanfaId = "";
		AppConfig.shareTitle = "";
		AppConfig.loginState = 0;
		AppConfig.headBitmap = null;
		AppConfig.showUpdate = true;
		AppConfig.hongbaoOffered = false;
		AppConfig.wxShareSent = false;
		// Clearing the cached category tree makes the list page fetch categories from the server
		// again.
		CacheManager.put("gridview_tree_map", null);
		ConfigCache.save(new HashMap<String, HashMap<String, Object>>());
		HongBaoConfigCache.save(new HashMap<String, HashMap<String, Object>>());
		return server;
	}

	/** 把服务器上的用户存为已登录 */
	public static HashMap<String, Object> signIn(Context context, String uid) throws Exception {
		// If uid is absent from the server's users, getJSONObject throws JSONException, which
		// fails the calling test.
		JSONObject user = server.data().getJSONObject("users").getJSONObject(uid);
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (Iterator<String> it = user.keys(); it.hasNext();) {
			String key = it.next();
			map.put(key, user.get(key));
		}
		UserCache.setUser(context, map);
		return map;
	}

	/** 等到条件成立（主线程消息照常处理），5 秒不成立则失败 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("5 秒内条件未成立");
			}
			Thread.sleep(10);
			// The main looper must be idled here, because results posted to it by background
			// requests are only delivered when it runs, so the condition could otherwise never
			// change.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** 微信的回答交给 WXEntryActivity，它的微信网址指向本机服务器（userInfo 为 false 时用户信息一步连不上），等它结束 */
	public static void wx(Intent i, boolean userInfo) throws Exception {
		ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class, i);
		for (String name : new String[] { "access_token_url", "snsapi_userinfo_url" }) {
			Field f = WXEntryActivity.class.getDeclaredField(name);
			f.setAccessible(true);
			// Only the user-info URL can be sent to the unreachable address; the access-token URL
			// always goes to the server.
			String base = userInfo || name.startsWith("access") ? server.baseUrl() : "http://127.0.0.1:1";
			// The fields are rewritten on the created instance before setup drives its lifecycle,
			// so the new URLs are in place before any lifecycle code can use them.
			f.set(c.get(), String.valueOf(f.get(c.get())).replace("https://api.weixin.qq.com", base));
		}
		waitFor(c.setup().get()::isFinishing);
	}

	public static void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}
}
