/*
 * Builds an mqqwpa chat URI with activity.kefuQq as the uin parameter and starts an ACTION_VIEW
 * intent for it. If starting it fails, one toast is shown, and the other branch shows a different
 * toast.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class QqChatClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	QqChatClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.kefuQq != ""){
	    	try
	        {
				String url="mqqwpa://im/chat?chat_type=wpa&uin="+activity.kefuQq+"&version=1";
	            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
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
