package com.zenretro.xiazhuan.view;

import android.os.Bundle;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.ShareUtils;

/**
 * 微信分享：好友或朋友圈
 */
public class WeiXinShareActivity extends BaseActivity {
	String url, title, content;

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		ShareUtils.cacheShareImage(mContext, getIntent().getStringExtra("imgurl"));
		findViewById(R.id.weixin_share_friend).setOnClickListener(new WeiXinFriendClickListener(this));
		findViewById(R.id.weixin_share_moments).setOnClickListener(new WeiXinMomentsClickListener(this));
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_weixin_share);
	}
}
