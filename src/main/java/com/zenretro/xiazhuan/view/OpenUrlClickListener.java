/*
 * Opens activity.qqGroupUrl, which QqGroupTask fills, with an intent that carries only the parsed
 * URI as its data. If starting the intent throws, one toast is shown, and the other branch shows a
 * different toast.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	OpenUrlClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.qqGroupUrl != ""){
			try
	        {
				Intent in = new Intent();
				Uri url = Uri.parse(activity.qqGroupUrl);
				in.setData(url);
	            activity.startActivity(in);
	        }
	        catch (Exception e)
	        {
	        	activity.showToast("您尚未安装手Q或安装的版本不支持");
	        }
		}else{
			activity.showToast("网络繁忙，请稍后重试");
		}
	}
	
}
