/*
 * A singleton list of the activities callers add; finishAll finishes each one in order and then
 * empties the list.
 */
package com.zenretro.xiazhuan.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的界面，退出时一并关闭
 */
public class ActivityUtils {
	private static final ActivityUtils instance = new ActivityUtils();
	/**
	 * Entries leave only through finishAll, so finished activities stay referenced until then, and
	 * an activity added twice is finished twice.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityUtils getInstance() {
		return instance;
	}

	public void add(Activity activity) {
		activities.add(activity);
	}

	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
