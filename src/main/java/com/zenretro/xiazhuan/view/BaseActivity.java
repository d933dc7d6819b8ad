/*
 * Common base for the app's plain activities. onCreate relaxes the thread policy, calls
 * onLoadContentView before onLoad so the layout exists when onLoad looks views up, builds the
 * shared static image cache and round default head bitmap once, and registers with ActivityUtils
 * so exit() can finish every activity. onResume starts a VersionCheckTask while
 * AppConfig.showUpdate is set, except on the screens in the skip list, and pause and resume are
 * both reported to the analytics agent. The other methods are shortcuts for visibility, text,
 * results, navigation and the user's head image, which is cached in AppConfig.headBitmap.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.ImageCache;
import com.zenretro.xiazhuan.cache.UserCache;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.ActivityUtils;
import com.zenretro.xiazhuan.utils.AppUtils;
import com.zenretro.xiazhuan.utils.ToastUtils;
import com.zenretro.xiazhuan.utils.ViewVisibilityUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public abstract class BaseActivity extends Activity {

	/**
	 * Runs at the end of onCreate, after the content view is set and the shared images exist.
	 */
	protected abstract void onLoad(Bundle savedInstanceState);

	/**
	 * Runs first in onCreate and must call setContentView, since later lookups and onLoad use that
	 * layout.
	 */
	protected abstract void onLoadContentView();

	/**
	 * Static, so the first activity created builds it and every later BaseActivity reuses it.
	 */
	public static ImageCache imageCache;
	public static Bitmap defaultBitmap;
	public Context mContext;
	/**
	 * Time of the last back press that showed the exit hint; 0 until the first one.
	 */
	private long exitTime = 0;

	protected void clearUserHeadImg() {
		AppConfig.headBitmap = null;
	}

	/**
	 * Resets AppConfig share and head state, finishes every registered activity, then kills the
	 * process; exceptions are swallowed.
	 */
	protected void exit() {
		try {
			clear();
			ActivityUtils.getInstance().finishAll();
			android.os.Process.killProcess(android.os.Process.myPid());

		} catch (Exception e) {
		}

	}

	/**
	 * Returns true when a back press is consumed; other keys go to Activity.onKeyDown. Example:
	 * with exitTime 0, a press at 10000 ms shows the hint and stores 10000; a press at 11500 is
	 * within 2000 ms and exits, while one at 12500 shows the hint again.
	 */
	protected boolean exitApp(int keyCode, KeyEvent event) {

		try {
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					showToast(getString(R.string.press_again_exit));
					exitTime = System.currentTimeMillis();
				} else {
					exit();
				}
				return true;
			}

		} catch (Exception e) {

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads UserCache on every call, so values written through setUser show up at once.
	 */
	protected HashMap<String, Object> getUserInfo() {
		return UserCache.getUser(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void initWebView(WebView webView, boolean noCache) {
		try {

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			if (noCache) {
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			} else {
				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			}
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			String dir = getFilesDir().getAbsolutePath() + "/webcache";
			webView.getSettings().setDatabasePath(dir);
			webView.getSettings().setAppCachePath(dir);
			webView.getSettings().setAppCacheEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// permitAll lifts StrictMode thread checks for this thread; API levels up to
			// GINGERBREAD keep the default policy.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			onLoadContentView();
			mContext = this;

			// These statics outlive single activities, so only the first onCreate builds them.
			if (imageCache == null) {
				imageCache = new ImageCache(this);
			}
			if (defaultBitmap == null) {
				InputStream in = getResources().openRawResource(
						R.drawable.default_head_img);
				defaultBitmap = AppUtils.toRoundBitmap(BitmapFactory
						.decodeStream(in));
				in.close();

			}
			// Registration comes before onLoad, so an activity whose onLoad throws is still
			// finished by exit.
			ActivityUtils.getInstance().add(this);
			onLoad(savedInstanceState);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets the share title and cached head bitmap held in AppConfig.
	 */
	private void clear() {
		AppConfig.shareTitle = "";
		AppConfig.headBitmap = null;
	}

	// Activities listed here skip the resume task
	private boolean isOnResume(String className) {
		// getLocalClassName is relative to the app package, hence the "view." prefix on each name;
		// the list is rebuilt on each call.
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

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The check starts on every resume while showUpdate stays true, not only once.
		if (isOnResume(getLocalClassName())) {
			if (AppConfig.showUpdate) {
				new VersionCheckTask(this);
			}

		}
		MobclickAgent.onResume(this);
	}

	protected void setFocusableView(int viewId) {
		findViewById(viewId).setFocusable(true);
		findViewById(viewId).setFocusableInTouchMode(true);
		findViewById(viewId).requestFocus();

	}

	protected void setGone(int[] viewIds) {
		ViewVisibilityUtils.hideViews(this, viewIds);
	}

	/**
	 * Hides first, then shows, so an id passed in both arrays ends up VISIBLE.
	 */
	protected void setGoneVisibility(int goneViewId, int visibilityViewId) {
		setGoneVisibility(new int[] { goneViewId },
				new int[] { visibilityViewId });
	}

	protected void setGoneVisibility(int[] goneViewIds, int[] visibleViewIds) {
		setGone(goneViewIds);
		setVisibility(visibleViewIds);
	}

	protected void setInVisible(int[] viewIds) {
		ViewVisibilityUtils.makeInvisible(this, viewIds);
	}

	/**
	 * Passes an empty Intent so the caller's onActivityResult gets non-null data, then finishes.
	 */
	protected void setResultFinish(int resultCode) {
		Intent intent = new Intent();
		setResult(resultCode, intent);
		finish();

	}

	protected void setResultNoFinish(int resultCode) {
		Intent data = new Intent();
		setResult(resultCode, data);

	}

	protected void setText(int viewId, String string) {
		TextView textView = (TextView) this.findViewById(viewId);
		textView.setText(string);

	}

	public void setUser(HashMap<String, Object> user) {
		UserCache.setUser(this, user);
	}

	protected void setUserHeadImg(ImageView imageView) {
		setUserHeadImg(imageView, false);
	}

	/**
	 * Choice order: no figureurl_qq value gives defaultBitmap; otherwise AppConfig.headBitmap if
	 * set; otherwise imageCache.loadBitmap with a HeadImageCallback for this view, falling back to
	 * a freshly decoded round default when it returns null.
	 */
	protected void setUserHeadImg(ImageView imageView, boolean cache) {
		try {
			String headImgUrl = "";
			if (getUserInfo().containsKey("figureurl_qq")) {
				headImgUrl = String.valueOf(getUserInfo().get("figureurl_qq"));
			}
			if (headImgUrl.equals("")) {
				imageView.setImageBitmap(defaultBitmap);
			} else {

				if (AppConfig.headBitmap != null) {
					imageView.setImageBitmap(AppConfig.headBitmap);

				} else {
					// Cache key is the URL with every slash removed.
					String key = headImgUrl.replaceAll("/", "");
					// Cleared so no earlier image stays visible during the load.
					imageView.setImageBitmap(null);
					Bitmap bitmap = imageCache
							.loadBitmap(
									headImgUrl,
									key,
									new HeadImageCallback(this,
											imageView));
					// Either branch stores its bitmap in AppConfig.headBitmap, even the fallback
					// default, so later calls reuse it and skip the cache until clearUserHeadImg
					// or exit sets it to null.
					if (bitmap != null) {

						AppConfig.headBitmap = bitmap;
						imageView.setImageBitmap(AppConfig.headBitmap);
					} else {
						AppConfig.headBitmap = AppUtils
								.toRoundBitmap(BitmapFactory
										.decodeStream(getResources()
												.openRawResource(
														R.drawable.default_head_img)));
						imageView.setImageBitmap(AppConfig.headBitmap);

					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	protected void setVisibility(int[] viewIds) {
		ViewVisibilityUtils.showViews(this, viewIds);
	}

	public void showToast(String message) {
		ToastUtils.show(this, message);
	}

	protected void startActivity(Class<?> activity) {
		startActivity(new Intent(this, activity));

	}

	/**
	 * The string travels under the extra key "act".
	 */
	protected void startActivity(Class<?> activity, String act) {
		Intent intent = new Intent(this, activity);
		intent.putExtra("act", act);
		startActivity(intent);

	}

	protected void startActivityFinish(Class<?> activity) {
		startActivity(new Intent(this, activity));
		finish();

	}

	protected void startActivityForResult(Class<?> activity, int requestCode) {
		Intent intent = new Intent(this, activity);
		startActivityForResult(intent, requestCode);

	}

}
