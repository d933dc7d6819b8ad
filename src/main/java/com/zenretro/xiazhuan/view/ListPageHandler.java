/*
 * Switches the list page between loading, failed and loaded layouts on the UI thread in response
 * to message codes sent by the category loading and retry code.
 */
package com.zenretro.xiazhuan.view;

import android.os.Handler;
import android.os.Message;

import com.zenretro.xiazhuan.R;

/**
 * 列表处理器
 */
class ListPageHandler extends Handler {
	
	final ListPageActivity activity;

	ListPageHandler(ListPageActivity listPageActivity) {
		activity = listPageActivity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// Success hides the failure and loading views and shows the category bar before initPagers
		// builds the pages from the loaded categories.
		case 1:
			// 加载版块成功，初始化PAGE
			activity.setGoneVisibility(new int[]{ R.id.requestfailed_rl,R.id.loading_anim_rl },
					new int[]{R.id.category_rl1});
			activity.initPagers();
			break;
		case 2:
			// 加载版块失败
			activity.setGoneVisibility(new int[]{ R.id.category_rl1,R.id.loading_anim_rl },new int[]{R.id.requestfailed_rl});
			break;
		case 0:
			// 重新加载版块
			activity.setVisibility(new int[]{R.id.loading_anim_rl});
			break;
		case 100:
			//点击Tab
			activity.tabStrip.setCurrentItemById(String.valueOf(msg.obj));
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
