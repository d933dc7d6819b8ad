/*
 * Runs one server request per doConnect call on a new thread and delivers the split result to
 * onExecute on the main thread, which subclasses override. init must set params before a POST,
 * because fetch encodes them with ParamsBuilder.query. Without a url the request is a form POST to
 * AppConfig.serverUrl; with one it is a plain GET and params are not sent.
 */
package com.zenretro.xiazhuan.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.params.ParamsBuilder;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 服务器请求：后台线程执行，主线程回调 onExecute
 */
public class RequestHelper {
	private Map<String, String> params;

	public void init(Context context, Map<String, String> params) {
		this.params = params;
	}

	/** 以表单方式 POST 到服务器地址 */
	public void doConnect(boolean list) {
		doConnect(list, null);
	}

	/** url 不为空时 GET 该地址 */
	public void doConnect(boolean list, String url) {
		// params is read when the worker runs fetch, not when doConnect is called.
		new Thread(new Request(this, list, url)).start();
	}

	/** results 为 null 表示请求失败 */
	protected void onExecute(String[] results) {
	}

	/** 请求并拆分结果，失败返回 null */
	String[] fetch(boolean list, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url == null ? AppConfig.serverUrl : url)
					.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (url == null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.getOutputStream().write(ParamsBuilder.query(params).getBytes("UTF-8"));
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			String body = out.toString("UTF-8").trim();
			// A body that is not a JSON array is an error for list requests and is otherwise
			// passed whole; for example {"code":1} with list false gives a one-element array.
			if (!body.startsWith("[")) {
				return list ? null : new String[] { body };
			}
			// Each element becomes a string through String.valueOf, so [3,{"a":1}] gives "3" and
			// {"a":1}.
			JSONArray array = new JSONArray(body);
			String[] results = new String[array.length()];
			for (int i = 0; i < results.length; i++) {
				results[i] = String.valueOf(array.get(i));
			}
			return results;
		} catch (Exception e) {
			return null;
		}
	}

	/** 先在后台线程请求，再投递到主线程回调 */
	private static class Request implements Runnable {
		private final RequestHelper helper;
		private final boolean list;
		private final String url;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private String[] results;
		private boolean done;

		Request(RequestHelper helper, boolean list, String url) {
			this.helper = helper;
			this.list = list;
			this.url = url;
		}

		@Override
		public void run() {
			if (done) {
				helper.onExecute(results);
			} else {
				results = helper.fetch(list, url);
				done = true;
				handler.post(this);
			}
		}
	}
}
