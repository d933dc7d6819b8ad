/*
 * Drives the app update flow. checkUpdate stores the release in static fields and shows the update
 * dialog, whose buttons and back key route to the Update* listeners. "Update now" opens the
 * progress dialog and starts DownloadThread, UpdateHandler feeds progress back, and installApk
 * launches the package installer. The instance fields are state shared with those listeners and
 * the handler.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.io.File;

@SuppressLint("HandlerLeak")
public class UpdateManager {

    public static String title;
    public static String downloadUrl;
    public static String versionName;
    /**
     * Static and read by the listeners; checkUpdate overwrites it on every call, so it always
     * reflects the latest check.
     */
    static boolean forceUpdate = true;

    Context context;
    TextView progressText;
    Dialog progressDialog;
    /**
     * Created together with the manager, so the no-argument Handler constructor binds it to the
     * Looper of the thread that builds the manager.
     */
    Handler handler = new UpdateHandler(this);
    int progress;
    String downloadDir;
    /**
     * Cleared when the progress dialog opens and again by ProgressCancelListener.
     */
    boolean downloading = false;
    static boolean autoDownload = false;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * forced and autoDownload count as true only when they are exactly "1". A null for either
     * throws before any dialog is shown.
     */
    public static void checkUpdate(Context context, String description, String downloadUrl, String version, String forced, String autoDownload) {
        UpdateManager.downloadUrl = downloadUrl;
        UpdateManager.versionName = version;
        UpdateManager installer = new UpdateManager(context);
        // Set before showUpdateDialog, which reads it to hide the "later" button.
        forceUpdate = forced.equals("1");
        UpdateManager.autoDownload = autoDownload.equals("1");
        installer.showUpdateDialog(description);
    }

    private void showUpdateDialog(String description) {
        try {
            // The flag gates the dialog and is cleared once the dialog shows. Later checks stay
            // silent until something, such as the settings check button, sets it again.
            if (AppConfig.showUpdate) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                // show() comes before the window is configured, so the custom layout and width
                // apply to the dialog's created window.
                alertDialog.show();
                AppConfig.showUpdate = false;

                Window dialogWindow = alertDialog.getWindow();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // The dialog width is 280 dip, converted to pixels for the window.
                params.width = AppUtils.dipToPx(context, 280);
                dialogWindow.setAttributes(params);
                dialogWindow.setContentView(R.layout.activity_update);

                dialogWindow.findViewById(R.id.yesthat).setOnClickListener(new UpdateConfirmListener(this));
                dialogWindow.findViewById(R.id.nah).setOnClickListener(new UpdateCancelListener(this));
                TextView later = (TextView) dialogWindow.findViewById(R.id.skipthis);
                TextView detail = (TextView) dialogWindow.findViewById(R.id.detail);
                // A null or empty description leaves the detail view at its layout visibility;
                // otherwise the description is rendered as HTML and the view is made visible.
                if (description != null && !description.equals("")) {
                    detail.setText(Html.fromHtml(description));
                    detail.setVisibility(View.VISIBLE);
                }
                if (forceUpdate) later.setVisibility(View.GONE);
                else later.setVisibility(View.VISIBLE);

                later.setOnClickListener(new UpdateSkipListener(this, alertDialog));

                // The dialog is not cancelable, so the back key reaches UpdateKeyListener instead
                // of closing the dialog directly.
                alertDialog.setCancelable(false);
                alertDialog.setOnKeyListener(new UpdateKeyListener(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showProgressDialog() {
        try {
            downloading = false;
            progressDialog = new AlertDialog.Builder(context).create();
            progressDialog.show();

            Window dialogWindow = progressDialog.getWindow();
            dialogWindow.setContentView(R.layout.loading);

            // UpdateHandler writes progress into this view, so it must be set before the download
            // starts.
            progressText = (TextView) dialogWindow.findViewById(R.id.textProgress);

            // Forced updates hide the backHome view.
            if (forceUpdate) dialogWindow.findViewById(R.id.backHome).setVisibility(View.GONE);
            else dialogWindow.findViewById(R.id.backHome).setVisibility(View.VISIBLE);
            dialogWindow.findViewById(R.id.cancelLoading).setOnClickListener(new ProgressCancelListener(this));

            // Not cancelable, so the back key goes to ProgressKeyListener, which acts like the
            // cancel button.
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new ProgressKeyListener(this));
            // Called last, after the dialog and progressText exist.
            startDownload();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownload() {
        new DownloadThread(this).start();
    }

    /**
     * Installs only if a file named "瞎转.apk" exists in downloadDir; otherwise it does nothing.
     * context must be an Activity, or the cast fails and the error is only logged.
     */
    final void installApk() {
        try {
            File file = new File(downloadDir, "瞎转.apk");
            if (file.exists()) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                ((Activity) context).startActivityForResult(i, 0);
                // The process is killed right after the installer is launched.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
