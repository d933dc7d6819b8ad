/*
 * Fetches the page URL for HongBaoActivity by handing parameter building and the request to a new
 * thread. onExecute stores a single-element answer in activity.url and loads it into the web view,
 * and any other answer shows the refresh view through handler message 2.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;

class HongBaoUrlTask extends RequestHelper {
	
	final HongBaoActivity activity;
	
	public HongBaoUrlTask(HongBaoActivity activity){
		this.activity = activity;
		new Thread(new HongBaoParamsRunnable(this)).start();
	}

	@Override
	protected void onExecute(String[] answer) {
		if(answer != null && answer.length == 1){
			try {
				activity.url = answer[0];
				if(activity.url != null && !activity.url.equals("") && !activity.url.equals("null") && activity.webView != null){
					activity.webView.loadUrl(activity.url);
				}
			} catch (Exception e) {
				activity.showToast("网络繁忙，请稍候重试");
			}
		}else{
			activity.handler.sendEmptyMessage(2);
		}
	}

}
