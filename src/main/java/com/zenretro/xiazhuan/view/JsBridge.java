/*
 * Page JavaScript calls these methods off the UI thread, so each one only posts a message to
 * activity.handler, which does the UI work. setShareType is the exception and writes
 * AppConfig.wxShareType directly.
 */
package com.zenretro.xiazhuan.view;

import android.os.Message;
import android.webkit.JavascriptInterface;
import com.zenretro.xiazhuan.config.AppConfig;

/**
 * JS调用
 */
final class JsBridge {
	
	final HongBaoActivity activity;
	
	JsBridge(HongBaoActivity activity){
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void openweb(String url) {
		Message msg = new Message();
		msg.what = 10007;
		msg.obj = url;
		activity.handler.sendMessage(msg);
	}
	
	@JavascriptInterface
	public void rect(String do_what){
		Message msg = new Message();
		msg.what = 10000;
		msg.obj = do_what;
		activity.handler.sendMessage(msg);
	}
	
	@JavascriptInterface
	public void rectphb(String do_what){
		Message msg = new Message();
		msg.what = 10002;
		msg.obj = do_what;
		activity.handler.sendMessage(msg);
	}
	
	@JavascriptInterface
	public void refresh(){
		activity.handler.sendEmptyMessage(10003);
	}
	@JavascriptInterface
	public void setShareType(String type){
		AppConfig.wxShareType = Integer.parseInt(type);
	}
	@JavascriptInterface
	public void share(){
		activity.handler.sendEmptyMessage(10001);
	}
	/**
	 * This overload packs its arguments into one array under code 10004, while the no-argument
	 * share sends code 10001.
	 */
	@JavascriptInterface
	public void share(String url, String imgurl, String title, String content, String wxurl){
		Message msg = new Message();
		msg.what = 10004;
		msg.obj = new String[] { url, imgurl, title, content, wxurl };
		activity.handler.sendMessage(msg);
	}
}
