/*
 * Process-wide mutable static settings and flags shared between screens; nothing here is
 * persisted, so every value returns to these initializers when the process restarts.
 */
package com.zenretro.xiazhuan.config;

import android.graphics.Bitmap;

/**
 * 全局配置与运行状态
 */
public class AppConfig {
	/** 服务器地址，启动与测试时指向本机 */
	public static String serverUrl = "http://api.xiazhuan.example/app.php";
	/** 微信、QQ、QQ空间的分享方式 */
	public static int wxShareType = 0;
	/**
	 * These use the same value scheme as wxShareType and are read by ShareUtils.shareByChannel for
	 * channel 2 and channel 3.
	 */
	public static int qqShareType = 0;
	public static int qzoneShareType = 0;
	/** 微信 AppID */
	public static String wxAppId = "wx4f2b9c7d1e3a5f60";
	/** 微信 AppSecret */
	public static String wxAppSecret = "5e1330c8db664da1eaef2557407b4bd9";
	/** 微信登录的 state（xiazhuan_…），或分享到朋友圈 1、好友 0 */
	public static String wxState = "";
	/** 正在转发的文章 id */
	public static String zhuanfaId = "";
	public static String shareTitle = "";
	/** 1 登录成功，-1 失败，0 无 */
	public static int loginState = 0;
	/** 用户头像 */
	public static Bitmap headBitmap;
	/** 可以弹出升级提示 */
	public static boolean showUpdate = true;
	/** 已弹出新人红包 */
	public static boolean hongbaoOffered = false;
	/** 从分享页发出了微信分享 */
	public static boolean wxShareSent = false;
}
