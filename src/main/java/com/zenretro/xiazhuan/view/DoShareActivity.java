/*
 * Shows the invite-share page and wires its four share buttons from one share map. The map comes
 * from the red-packet config when the op extra is "h", and from the general config otherwise. Any
 * failure while reading it, such as a missing share entry, toasts a timeout message and closes the
 * page.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.ConfigCache;
import com.zenretro.xiazhuan.cache.HongBaoConfigCache;
import com.zenretro.xiazhuan.utils.ShareUtils;

import java.util.HashMap;

/**
 * 分享邀请（op=h：红包分享）
 */
public class DoShareActivity extends BaseActivity {
	@Override
	protected void onLoad(Bundle savedInstanceState) {
		findViewById(R.id.doshare_close).setOnClickListener(new DoShareCloseListener(this));
		try {
			HashMap<String, Object> share = ("h".equals(getIntent().getStringExtra("op"))
					? HongBaoConfigCache.get() : ConfigCache.get()).get("share");
			String url = String.valueOf(share.get("url"));
			String title = String.valueOf(share.get("title"));
			String content = String.valueOf(share.get("content"));
			ShareUtils.cacheShareImage(mContext, String.valueOf(share.get("img")));
			setText(R.id.doshare_title, title);
			setText(R.id.doshare_content, content);
			int[] buttons = { R.id.doshare_wx, R.id.doshare_pyq, R.id.doshare_qq, R.id.doshare_qzone };
			for (int i = 0; i < buttons.length; i++) {
				// The index 0 to 3 follows the buttons array order (wx, pyq, qq, qzone) and is
				// handed to ShareChannelListener as the channel number.
				findViewById(buttons[i]).setOnClickListener(new ShareChannelListener(this, i, url, title, content));
			}
		} catch (Exception e) {
			showToast("网络超时，建议重新进入当前页面!");
			finish();
		}
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_doshare);
	}
}
