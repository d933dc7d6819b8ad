package com.zenretro.xiazhuan.network;

import android.content.Context;

import java.util.Map;

public class RequestHelper {
	public void init(Context context, Map<String, String> params) {
	}

	public void doConnect(boolean list) {
	}

	public void doConnect(boolean list, String url) {
	}

	protected void onExecute(String[] results) {
	}
}
