/*
 * Splash screen. If the launch Intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT set, it calls exit() and
 * stops. Otherwise onLoad initialises ShareSDK, deletes that SDK's cache directory with
 * deleteRecursively, and posts StartJumpTask to run after delayMillis. The Back key is swallowed
 * while this screen shows. createShortcut broadcasts a launcher install-shortcut Intent that
 * points back at this activity.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.R;

import java.io.File;

public class StartActivity extends BaseActivity {

    /**
     * The splash delay is 3000 ms before StartJumpTask runs.
     */
    private final int delayMillis = 3000;

    @SuppressLint("HandlerLeak")
    Handler handler = new StartHandler(this);

    final void createShortcut() {
        try {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(com.zenretro.xiazhuan.R.string.app_name));
            // The "duplicate" extra is false, asking the launcher not to add a second copy of the
            // shortcut.
            shortcutIntent.putExtra("duplicate", false);

            Intent launchIntent = new Intent(getApplicationContext(), StartActivity.class);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, com.zenretro.xiazhuan.R.drawable.icon);

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            sendBroadcast(shortcutIntent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first, deleting children before their directory, because File.delete fails on a
     * non-empty directory. A null listFiles result is treated like an empty directory.
     */
    public void deleteRecursively(File file) {
        try {
            if (file.isFile()) file.delete();
            else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) file.delete();
                else {
                    for (int i = 0; i < files.length; ++i) {
                        deleteRecursively(files[i]);
                    }
                    file.delete();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is consumed. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return false;
    }

    @Override
    public void onLoad(final Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                // Activity已被带到前台时直接退出
                exit();
                return;
            }
            ShareSDK.initSDK(this);
            // 清除ShareSDK的缓存目录
            try {
            // This R is com.mob.tools.utils.R, not the app's R. That is why app resources in this
            // class are fully qualified.
            String cachePath = R.getCachePath(mContext, null);
            File file = new File(cachePath);
            if (file.exists()) {
                deleteRecursively(file);
            }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // A failure clearing the cache is only logged, so the delayed jump is still scheduled.
            new Handler().postDelayed(new StartJumpTask(this), delayMillis);
        }
        catch (Exception e) {
            // Any other failure during startup shows the busy-network toast, and no jump is
            // scheduled.
            showToast("网络繁忙，请稍候重试");
        }
    }

    @Override
    protected void onLoadContentView() {
        setContentView(com.zenretro.xiazhuan.R.layout.start);
    }

}
