/*
 * Turns message codes from JsBridge, HongBaoWebViewClient, HongBaoUrlTask, LoadTimeoutRunnable and
 * the click listeners into UI work on HongBaoActivity. Codes 0 to 2 switch between the loading,
 * web view and refresh views, and codes from 10000 up start other screens or drive the web view.
 */
package com.zenretro.xiazhuan.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import com.zenretro.xiazhuan.R;

class HongBaoHandler extends Handler {
	
	final HongBaoActivity activity;
	
	HongBaoHandler(HongBaoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// 0 shows loading, 1 hides refresh and loading to reveal the page, and 2 hides the
			// page and loading to reveal the refresh view.
			case 0:
				activity.setVisibility(new int[]{R.id.loading});
				break;
			case 1:
				activity.setGoneVisibility(new int[]{R.id.refresh, R.id.loading}, new int[]{R.id.webview});
				break;
			case 2:
				activity.setGoneVisibility(new int[]{R.id.webview, R.id.loading}, new int[]{R.id.refresh});
				break;
			case 10000:
				// msg.obj arrives from JsBridge.rect as a string; a non-numeric value makes
				// parseInt throw, and numbers other than 1, 2, 5 and 7 do nothing.
				int do_what = Integer.parseInt(String.valueOf(msg.obj));
				switch(do_what){
					case 1:
						activity.startActivity(ZhuanFaActivity.class);
						break;
					case 2:
						activity.setResultFinish(Activity.RESULT_OK);
						break;
					case 5:
						activity.startActivityForResult(YaoQingActivity.class, 5);
						break;
					case 7:
						activity.startActivity(DuiHuanActivity.class);
						break;
				}
				break;
			case 10001:
				Intent doShareIntent = new Intent(activity.mContext, DoShareActivity.class);
				doShareIntent.putExtra("op", "h");
				activity.startActivity(doShareIntent);
				break;
			case 10002:
				// msg.obj is a pipe-separated string; only the part before the first pipe is
				// passed on as phb_type.
				String[] phbArgs = String.valueOf(msg.obj).split("\\|");
				Intent phbIntent = new Intent(activity.mContext, PhbActivity.class);
				phbIntent.putExtra("phb_type", phbArgs[0]);
				activity.startActivity(phbIntent);
				break;
			case 10003:
				activity.webView.loadUrl(activity.url);
				break;
			case 10004:
				// The five-element array built by JsBridge.share, in the order url, imgurl, title,
				// content, wxurl.
				String[] share = (String[]) msg.obj;
				Intent shareIntent = new Intent(activity.mContext, ShareActivity.class);
				shareIntent.putExtra("url", share[0]);
				shareIntent.putExtra("imgurl", share[1]);
				shareIntent.putExtra("title", share[2]);
				shareIntent.putExtra("content", share[3]);
				shareIntent.putExtra("wxurl", share[4]);
				activity.startActivity(shareIntent);
				break;
			case 10006:
				// msg.obj is inserted verbatim as the argument of the page's page_refresh
				// function.
				activity.webView.loadUrl("javascript:page_refresh(" + msg.obj + ");");
				break;
			case 10007:
				Uri uri = Uri.parse(String.valueOf(msg.obj));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// With component and selector cleared, the intent is resolved only by its action,
				// data and browsable category.
				intent.setComponent(null);
				intent.setSelector(null);
				activity.startActivity(intent);
				break;
		}
		super.handleMessage(msg);
	}
}
