/*
 * Turns numbered messages for the ZhuanFa page into UI work. This covers toggling the loading,
 * info and no-data views and filling user and share text from pipe-separated strings in msg.obj.
 * It also covers starting a share channel or share screen and talking back to the web view. Some
 * cases share ZhuanFaActivity fields: case 10003 is the only place here that sets wxShareEnabled,
 * and case 10008 starts a share screen only while that flag is true.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.AppUtils;
import com.zenretro.xiazhuan.utils.ShareUtils;

class ZhuanFaHandler extends Handler {
	final ZhuanFaActivity activity;

	ZhuanFaHandler(ZhuanFaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 0 shows the loader. Codes 1 and 2 hide the loader and switch between the ZhuanFa
		// no-data view and the info view.
		case 0:
			activity.setVisibility(new int[] { R.id.load_loading });
			break;
		case 1:
			activity.setGoneVisibility(new int[] {
					R.id.load_info, R.id.load_loading },
					new int[] { R.id.zhuanfa_load_nodata });
			break;
		case 2:
			activity.setGoneVisibility(new int[] {
					R.id.zhuanfa_load_nodata, R.id.load_loading },
					new int[] { R.id.load_info });
			break;
		case 10000:
			// msg.obj goes through String.valueOf, so a null obj becomes the text null and splits
			// into a single part.
			String[] userInfo = String.valueOf(msg.obj).split("\\|");
			// The first three parts are HTML for the three user lines, and fewer than three parts
			// leave those lines unchanged.
			if (userInfo.length >= 3) {
				((TextView) activity.findViewById(R.id.zhuanfa_user_one))
						.setText(Html.fromHtml(userInfo[0]));
				((TextView) activity.findViewById(R.id.zhuanfa_user_two))
						.setText(Html.fromHtml(userInfo[1]));
				((TextView) activity.findViewById(R.id.zhuanfa_user_three))
						.setText(Html.fromHtml(userInfo[2]));
			}
			// With exactly five parts, two flags follow: a 1 shows and any other value hides the
			// jifenbao pair and the times view. Any other count shows all three. For example,
			// a|b|c has three parts and shows them all.
			if (userInfo.length == 5) {
				if (userInfo[3].equals("1")) {
					activity.setVisibility(new int[] {
							R.id.zhuanfa_jifenbao, R.id.zhuanfa_user_jifenbao });
				} else {
					activity.setGone(new int[] { R.id.zhuanfa_jifenbao,
							R.id.zhuanfa_user_jifenbao });
				}
				if (userInfo[4].equals("1")) {
					activity.setVisibility(
							new int[] { R.id.zhuanfa_user_times });
				} else {
					activity.setGone(
							new int[] { R.id.zhuanfa_user_times });
				}
			} else {
				activity.setVisibility(new int[] { R.id.zhuanfa_jifenbao,
						R.id.zhuanfa_user_jifenbao, R.id.zhuanfa_user_times });
			}
			break;
		// The share string holds the title, description, title background colour and the
		// wxShareEnabled flag, in that order.
		case 10003:
			String[] shareInfo = String.valueOf(msg.obj).split("\\|");
			TextView shareTitle = (TextView) activity.findViewById(R.id.zhuanfa_share_title);
			TextView shareDesc = (TextView) activity.findViewById(R.id.zhuanfa_share_desc);
			// The cases have no break until case 1, so a string with n parts applies parts n-1
			// down to 0. Four parts set the flag, colour, description and title, while two set
			// only the description and title. More than four parts match no case and change
			// nothing.
			switch (shareInfo.length) {
			case 4:
				activity.wxShareEnabled = shareInfo[3].equals("1");
			case 3:
				shareTitle.setBackgroundColor(Color.parseColor(shareInfo[2]));
			case 2:
				shareDesc.setText(Html.fromHtml(shareInfo[1]));
			case 1:
				shareTitle.setText(Html.fromHtml(shareInfo[0]));
				break;
			}
			break;
		case 10004:
			// The share image is cached before the choice is read, so this happens for every
			// choice, including 5, 6 and numbers that match no case.
			ShareUtils.cacheShareImage(activity.mContext, activity.imageUrl);
			// msg.obj must be digit text, or Integer.parseInt throws NumberFormatException.
			// Choices 1 and 2 send wxUrl on channels 0 and 1, and choices 3 and 4 send shareUrl on
			// channels 2 and 3.
			switch (Integer.parseInt(String.valueOf(msg.obj))) {
			case 1:
				ShareUtils.shareByChannel(activity.mContext, 0,
						activity.wxUrl, activity.shareTitle,
						activity.shareContent);
				break;
			case 2:
				ShareUtils.shareByChannel(activity.mContext, 1,
						activity.wxUrl, activity.shareTitle,
						activity.shareContent);
				break;
			case 3:
				ShareUtils.shareByChannel(activity.mContext, 2,
						activity.shareUrl, activity.shareTitle,
						activity.shareContent);
				break;
			case 4:
				ShareUtils.shareByChannel(activity.mContext, 3,
						activity.shareUrl, activity.shareTitle,
						activity.shareContent);
				break;
			// Choice 5 uses the one-key share with a fixed platform name and text made of the
			// title, a > sign and the URL, so Hi and u give Hi>u.
			case 5:
				ShareUtils.shareViaOneKey(activity.mContext,
						"SinaWeibo",
						activity.shareUrl,
						activity.shareTitle,
						new StringBuilder()
								.append(activity.shareTitle)
								.append(">")
								.append(activity.shareUrl)
								.toString());
				break;
			// Choice 6 opens the title and URL joined with no separator, so Hi and u give Hiu.
			case 6:
				AppUtils.openUrl(activity.mContext, new StringBuilder()
						.append(activity.shareTitle)
						.append(activity.shareUrl).toString());
				break;
			}
			break;
		// Reloads the activity's pageUrl in its web view.
		case 10005:
			activity.webView.loadUrl(activity.pageUrl);
			break;
		// Shows msg.obj as a toast after String.valueOf, so a null obj shows the text null.
		case 10007:
			activity.showToast(String.valueOf(msg.obj));
			break;
		case 10008:
			// When shareType is 1, ShareActivity opens with both URLs and the iszhuanfa marker.
			// Any other type opens WeiXinShareActivity with wxUrl only. Both screens get the image
			// URL, title and content.
			if (activity.wxShareEnabled) {
				Intent intent;
				if (activity.shareType.equals("1")) {
					intent = new Intent(activity.mContext, ShareActivity.class);
					intent.putExtra("iszhuanfa", "1");
					intent.putExtra("url", activity.shareUrl);
					intent.putExtra("wxurl", activity.wxUrl);
				} else {
					intent = new Intent(activity.mContext,
							WeiXinShareActivity.class);
					intent.putExtra("url", activity.wxUrl);
				}
				intent.putExtra("imgurl", activity.imageUrl);
				intent.putExtra("title", activity.shareTitle);
				intent.putExtra("content", activity.shareContent);
				activity.startActivity(intent);
			}
			break;
		// Opens msg.obj as a URI with ACTION_VIEW, in whichever app handles it.
		case 10009:
			Uri uri = Uri.parse(String.valueOf(msg.obj));
	        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
	        activity.startActivity(browserIntent);
	        break;
		// getPackageInfo throws NameNotFoundException for a package that is not installed, which
		// leaves packageInfo null. The page's check function is then called with 0 when the
		// package is absent and 1 when it is present.
		case 10010:
			PackageInfo packageInfo = null;
	        try {
	            packageInfo = activity.getPackageManager()
	                    .getPackageInfo("com.tencent.mobileqq",
	                            0);
	        } catch (PackageManager.NameNotFoundException e) {
	        }
	        if (packageInfo == null) {
	            activity.webView
	                    .loadUrl("javascript:checkInstalledQQ(0);");
	        } else {
	            activity.webView.loadUrl("javascript:checkInstalledQQ(1);");
	        }
	        break;
		default:
			break;
		}
		// The base handleMessage is called after every case, including codes that match none.
		super.handleMessage(msg);
	}
}
