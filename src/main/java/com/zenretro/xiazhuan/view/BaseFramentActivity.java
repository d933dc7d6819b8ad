/*
 * Counterpart of BaseActivity for fragment screens. onCreate sets the content view, relaxes the
 * thread policy, records the display width, builds this class's own static image cache and default
 * bitmap, registers with ActivityUtils and calls onLoad; MainActivity also starts a
 * FragmentVersionCheckTask at once. onResume starts another such task while AppConfig.showUpdate
 * is set, outside the skip list, and pause and resume go to the analytics agent. The remaining
 * methods are view shortcuts on this window or on a given root view.
 */
package com.zenretro.xiazhuan.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.ImageCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.ActivityUtils;
import com.zenretro.xiazhuan.utils.ToastUtils;
import com.zenretro.xiazhuan.utils.ViewVisibilityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFramentActivity extends FragmentActivity {

	protected abstract void onLoad(Bundle savedInstanceState);

	protected abstract void onLoadContentView();

	/**
	 * Separate from BaseActivity.imageCache; each base class builds and keeps its own.
	 */
	public static ImageCache imageCache;

	protected Context context;

	/**
	 * Decoded from defaultblue and not rounded, unlike BaseActivity's default head image.
	 */
	public static Bitmap defaultBitmap;

	/**
	 * Width in pixels of the default display, set in onCreate before onLoad; 0 until then.
	 */
	protected int screenWidth = 0;

	protected void setResultFinish(int resultCode) {
		Intent intent = new Intent();
		setResult(resultCode, intent);
		finish();

	}

	protected void setViewBackground(View rootView, int viewId, int drawable) {
		rootView.findViewById(viewId).setBackgroundResource(drawable);
	}

	protected void setViewText(View rootView, int viewId, Spanned string) {

		TextView textView = (TextView) rootView.findViewById(viewId);
		textView.setText(string);

	}

	protected void setViewTextColor(View rootView, int viewId, int color) {
		TextView textView = (TextView) rootView.findViewById(viewId);

		// color is a resource id, turned into a color value here.
		textView.setTextColor(getResources().getColor(color));

	}

	// Activities listed here skip the resume task
	private boolean isOnResume(String className) {
		// Same list as in BaseActivity; a screen added to one should be added to the other.
		List<String> noResumeActivity = new ArrayList<String>();
		noResumeActivity.add("view.WXLoginActivity");
		noResumeActivity.add("view.ChaiHongBaoActivity");
		noResumeActivity.add("view.ChaiHongBaoResultActivity");
		noResumeActivity.add("view.ShareActivity");
		noResumeActivity.add("view.DoShareActivity");
		noResumeActivity.add("view.WeiXinShareActivity");
		noResumeActivity.add("view.StartActivity");
		return !noResumeActivity.contains(className);
	}

	protected void setGoneVisibility(int goneViewId, int visibilityViewId) {
		setGoneVisibility(new int[] { goneViewId },
				new int[] { visibilityViewId });
	}

	protected void setGoneVisibility(int[] goneViewIds, int[] visibleViewIds) {
		setGone(goneViewIds);
		setVisibility(visibleViewIds);
	}

	public void showToast(String message) {
		ToastUtils.show(this, message);
	}

	protected void setVisibility(int[] viewIds) {
		ViewVisibilityUtils.showViews(this, viewIds);
	}

	protected void setGone(int[] viewIds) {
		ViewVisibilityUtils.hideViews(this, viewIds);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Here the layout is set before the thread policy changes, the reverse of
			// BaseActivity's order.
			onLoadContentView();

			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			context = this;

			if (imageCache == null) {
				imageCache = new ImageCache(this);
			}
			if (defaultBitmap == null) {
				defaultBitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.defaultblue));
			}
			ActivityUtils.getInstance().add(this);

			onLoad(savedInstanceState);
			// onResume follows onCreate, so while showUpdate is set MainActivity gets a check from
			// both places.
			if (getLocalClassName().equals("view.MainActivity")) {
				new FragmentVersionCheckTask(this);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isOnResume(getLocalClassName())) {
			if (AppConfig.showUpdate) {
				new FragmentVersionCheckTask(this);
			}
		}
		MobclickAgent.onResume(this);
	}
}
