package com.zenretro.xiazhuan.utils;

import android.app.Activity;

public class ActivityUtils {
	public static ActivityUtils getInstance() {
		return null;
	}

	public void add(Activity activity) {
	}

	public void finishAll() {
	}
}
