/*
 * WeChat share screen. It reads url, title, content and imgurl from the intent and caches the
 * share image through ShareUtils before wiring any buttons. It then binds the friend button to
 * channel 0 and the moments button to channel 1, both with the same text.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 微信分享：好友或朋友圈
 */
public class WeiXinShareActivity extends BaseActivity {
	@Override
	protected void onLoad(Bundle savedInstanceState) {
		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		String content = getIntent().getStringExtra("content");
		ShareUtils.cacheShareImage(mContext, getIntent().getStringExtra("imgurl"));
		findViewById(R.id.weixin_share_friend).setOnClickListener(new ShareTakephotoListener(this, url, title, content));
		findViewById(R.id.weixin_share_moments).setOnClickListener(new ShareLatestListener(this, url, title, content));
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_weixin_share);
	}
}
