package com.zenretro.xiazhuan.utils;

import android.content.Context;

public class ToastUtils {
	public static void show(Context context, String text) {
	}
}
