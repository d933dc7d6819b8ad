/*
 * Invitation screen. onLoad wires the tabs, share, link, retry and five level buttons, then opens
 * the tab named by selTab. It shows any cached inviter at once and then starts three independent
 * requests through loadData.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 邀请好友
 * */
public class YaoQingActivity extends BaseActivity {
	/**
	 * Per-user cache key, set in onLoad: uid 1024 gives "parent_invite_1024", and a missing uid
	 * gives "parent_invite_null".
	 */
	String cacheKey = "";

	/** 加载邀请配置、邀请人和用户信息 */
	void loadData() {
		// The three tasks start together and no order among them is kept.
		new YaoQingConfigTask(this);
		new YaoQingParentInviteTask(this);
		new YaoQingUserInfoTask(this);
	}

	/** 显示邀请人 */
	void setParentInvite(HashMap<String, Object> map) {
		// A missing "username" shows an empty name. Any error leaves the views as they were.
		try {
			((TextView) findViewById(R.id.yaoqing_parent_name)).setText(map
					.containsKey("username") ? String.valueOf(map.get("username")) : "");
			// A missing "figureurl_qq" passes an empty URL along with the default avatar resource.
			AppUtils.loadImage(mContext, imageCache, map.containsKey("figureurl_qq") ? String
					.valueOf(map.get("figureurl_qq")) : "",
					(ImageView) findViewById(R.id.yaoqing_parent_img),
					R.drawable.normal_default_avatar);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		// Any exception, for example from getUserInfo, ends setup silently, leaving the remaining
		// buttons unwired and nothing loaded.
		try {
			cacheKey = "parent_invite_" + getUserInfo().get("uid");
			findViewById(R.id.back).setOnClickListener(new YaoQingBackClick(this));
			findViewById(R.id.yaoqing_tab_first).setOnClickListener(new YaoQingFirstTabClick(this));
			findViewById(R.id.yaoqing_to_first).setOnClickListener(new YaoQingFirstTabAltClick(this));
			findViewById(R.id.yaoqing_tab_second).setOnClickListener(new YaoQingSecondTabClick(this));
			findViewById(R.id.yaoqing_lianjie).setOnClickListener(new YaoQingLianjieClick(this));
			findViewById(R.id.yaoqing_share).setOnClickListener(new YaoQingDoShareClick(this));
			findViewById(R.id.yaoqing_share_alt).setOnClickListener(new YaoQingDoShareAltClick(this));
			findViewById(R.id.yaoqing_tggl).setOnClickListener(new YaoQingTggLinkClick(this));
			findViewById(R.id.yaoqing_retry).setOnClickListener(new YaoQingLoadClick(this));
			// Buttons one to five get the level strings "1" to "5", that is, index plus one.
			int[] levels = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five };
			for (int i = 0; i < levels.length; i++) {
				findViewById(levels[i]).setOnClickListener(
						new YaoQingLevelClick(this, String.valueOf(i + 1)));
			}
			// selTab "2" 打开我的邀请，否则邀请好友
			findViewById("2".equals(getIntent().getStringExtra("selTab")) ? R.id.yaoqing_tab_second
					: R.id.yaoqing_tab_first).performClick();
			ArrayList<HashMap<String, Object>> cache = CacheManager.get(cacheKey);
			// The cached inviter is shown before the network reply arrives, so the header is
			// filled immediately; only the first entry is used.
			if (cache != null && cache.size() > 0) {
				setParentInvite(cache.get(0));
			}
			loadData();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_yaoqing);
	}
}
