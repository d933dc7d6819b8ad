/*
 * Sends share content to WeChat friends or Moments, QQ or QQ Zone, choosing a method per channel
 * from AppConfig's share types. The methods are the WeChat SDK, ShareSDK, an ACTION_SEND to a
 * helper package, or an ACTION_VIEW of the link in a browser package. When the target package is
 * missing, a dialog offers a download. cacheShareImage should run before a WeChat share, because
 * the thumbnail is read from the file it downloads.
 */
package com.zenretro.xiazhuan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.zenretro.xiazhuan.cache.ImageCache;
import com.zenretro.xiazhuan.config.AppConfig;

/**
 * 分享到各渠道
 */
public class ShareUtils {
	/** 分享助手 */
	private static final String HELPER_PACKAGE = "com.zenretro.sharehelper";
	private static final String QQ_BROWSER_PACKAGE = "com.tencent.mtt";
	private static final String UC_BROWSER_PACKAGE = "com.UCMobile";

	/** 分享图片地址，微信分享时作缩略图 */
	private static String imageUrl = "";

	/** 预先下载分享图片 */
	public static void cacheShareImage(Context context, String url) {
		imageUrl = url;
		// The key is the URL string itself, the same key shareToWeChat uses, so both reach one
		// cache file. The ImageCache instance is discarded afterwards, and only the file remains.
		new ImageCache(context).loadBitmap(url, String.valueOf(url), null);
	}

	/** channel 0 微信好友，1 朋友圈，2 QQ，3 QQ空间 */
	public static void shareByChannel(Context context, int channel, String url, String title, String content) {
		// 分享方式：0、1 直接分享，2 分享助手，3、5 QQ浏览器，4 UC浏览器
		int type = channel <= 1 ? AppConfig.wxShareType : channel == 2 ? AppConfig.qqShareType : AppConfig.qzoneShareType;
		// Types 0 and 1 share directly, and channels 0 and 1 go through WeChat; for example,
		// channel 1 with wxShareType 0 shares to Moments with scene 1.
		if (type <= 1 && channel <= 1) {
			shareToWeChat(context, channel, url, title, content);
			return;
		}
		if (type <= 1) {
			// Channel 3 maps to the "QZone" platform, and the link is appended to the text.
			shareViaOneKey(context, channel == 2 ? "QQ" : "QZone", url, title, content + " " + url);
			return;
		}
		Intent intent;
		String packageName;
		String appName;
		if (type == 2) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, title);
			intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
			packageName = HELPER_PACKAGE;
			appName = "分享助手";
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Type 4 picks one browser package; type 3, type 5 and any other value above 2 pick
			// the other.
			packageName = type == 4 ? UC_BROWSER_PACKAGE : QQ_BROWSER_PACKAGE;
			appName = type == 4 ? "UC浏览器" : "QQ浏览器";
		}
		try {
			// getPackageInfo throws when the package is absent, and that routes to the download
			// dialog.
			context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			showDownloadDialog(context, channel, appName);
			return;
		}
		intent.setPackage(packageName);
		context.startActivity(intent);
	}

	/**
	 * The url is not put into the share params, so the link travels only inside text.
	 */
	public static void shareViaOneKey(Context context, String platform, String url, String title, String text) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		ShareSDK.getPlatform(context, platform).share(params);
	}

	/** 微信分享，scene 0 好友，1 朋友圈 */
	private static void shareToWeChat(Context context, int scene, String url, String title, String content) {
		// wxState also holds login state values, so a share replaces whatever value was left
		// there.
		AppConfig.wxState = String.valueOf(scene);
		AppConfig.wxShareSent = true;
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = content;
		// A fresh ImageCache has an empty memory map, so the thumbnail can only come from the file
		// written by cacheShareImage. Without that file, the share goes out with no thumbnail and
		// a download starts.
		Bitmap thumb = new ImageCache(context).loadBitmap(imageUrl, String.valueOf(imageUrl), null);
		if (thumb != null) {
			message.setThumbImage(thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		req.scene = scene;
		AppUtils.getWXApi(context, false).sendReq(req);
	}

	/** 未安装时提示下载 */
	private static void showDownloadDialog(Context context, int channel, String appName) {
		// The dialog gets no builder buttons; instead, a row of two plain Buttons is set as its
		// view.
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示")
				.setMessage("需要先安装" + appName + "才能分享，是否下载？").create();
		Button download = new Button(context);
		download.setText("下载");
		download.setOnClickListener(new BrowserDownloadListener(channel, context, dialog));
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new DismissDialogListener(dialog));
		LinearLayout buttons = new LinearLayout(context);
		buttons.addView(download);
		buttons.addView(cancel);
		dialog.setView(buttons);
		dialog.show();
	}
}
