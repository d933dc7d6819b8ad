/*
 * Tracks page loading for HongBaoActivity through its isLoaded flag and handler messages, starting
 * a 30-second LoadTimeoutRunnable at each page start. It also keeps link navigation inside the
 * app: .apk links start a download and other links open a new HongBaoActivity.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.zenretro.xiazhuan.utils.NetworkUtils;

class HongBaoWebViewClient extends WebViewClient {
	
	final HongBaoActivity activity;
	
	HongBaoWebViewClient(HongBaoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.isLoaded = true;
		if(!NetworkUtils.isNetworkAvailable(activity.mContext)){
			activity.handler.sendEmptyMessage(2);
		}else{
			activity.handler.sendEmptyMessage(1);
		}
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(!NetworkUtils.isNetworkAvailable(activity.mContext)){
			// Without a network the page counts as loaded, so no timeout thread starts and the
			// refresh view is shown.
			activity.isLoaded = true;
			activity.handler.sendEmptyMessage(2);
		}else{
			activity.isLoaded = false;
			new Thread(new LoadTimeoutRunnable(this)).start();
			activity.handler.sendEmptyMessage(0);
		}
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.indexOf(".apk")>-1){
			// Takes the text between the last slash before ".apk" and ".apk" itself; for
			// a/b/game.apk?x=1 the name is game.
			String file_name = url.substring(url.lastIndexOf("/",url.lastIndexOf(".apk"))+1,url.lastIndexOf(".apk"));
			new ApkDownloader(activity.mContext, file_name, url);
			activity.handler.sendEmptyMessage(1);
		}else{
			Intent intent = new Intent(activity.mContext, HongBaoActivity.class);
			// A norefresh: prefix is stripped and the page opens without a result; other links use
			// request code 7.
			if(url.indexOf("norefresh:")==0){
				intent.putExtra("url", url.replaceFirst("norefresh:", ""));
				activity.startActivity(intent);
			}else{
				intent.putExtra("url", url);
				activity.startActivityForResult(intent, 7);
			}
		}
		return true;
	}
	
}
