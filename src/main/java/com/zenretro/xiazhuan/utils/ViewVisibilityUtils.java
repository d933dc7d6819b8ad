/*
 * Static helpers that set every view in an id array to VISIBLE, GONE or INVISIBLE, found either in
 * an Activity's window or under a given root view.
 */
package com.zenretro.xiazhuan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ViewVisibilityUtils {
	public static void showViews(Context context, int[] ids) {
		for (int id : ids) {
			// The Context overloads cast to Activity, so they need an Activity, and they skip ids
			// that are not found.
			View view = ((Activity) context).findViewById(id);

			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	public static void showViews(View rootView, int[] ids) {
		for (int id : ids) {
			rootView.findViewById(id).setVisibility(View.VISIBLE);

		}
	}

	public static void hideViews(Context context, int[] ids) {
		for (int id : ids) {
			View view = ((Activity) context).findViewById(id);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}

	public static void hideViews(View rootView, int[] ids) {
		for (int id : ids) {
			rootView.findViewById(id).setVisibility(View.GONE);
		}
	}

	public static void makeInvisible(Context context, int[] ids) {
		for (int id : ids) {
			View view = ((Activity) context).findViewById(id);
			if (view != null) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
}
