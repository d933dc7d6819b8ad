/*
 * Share chooser. It reads url, wxurl, title, content and imgurl from the Intent, caches the image
 * through ShareUtils, and hands these values to per-button listeners. AppConfig.zhuanfaId and the
 * "iszhuanfa" extra choose between two layouts. The second layout adds a tips text with a red
 * sentence and a tappable trailing link. AppConfig.wxShareSent is cleared on load and checked in
 * onResume, where this screen finishes itself once zhuanfaId is set and a share has been flagged
 * as sent.
 */
package com.zenretro.xiazhuan.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.ShareUtils;

public class ShareActivity extends BaseActivity {
    @Override
    protected void onLoad(Bundle savedInstanceState) {
    	// Clearing the flag stops a share flagged before this screen opened from finishing it in
    	// onResume.
    	AppConfig.wxShareSent = false;
    	String url = getIntent().getStringExtra("url");
    	String wxurl = getIntent().getStringExtra("wxurl");
    	String title = getIntent().getStringExtra("title");
    	String content = getIntent().getStringExtra("content");
    	String imgurl = getIntent().getStringExtra("imgurl");
    	ShareUtils.cacheShareImage(mContext, imgurl);
    	findViewById(R.id.sharebackbutton).setOnClickListener(new ShareBackListener(this));
        findViewById(R.id.takephoto).setOnClickListener(new ShareTakephotoListener(this, wxurl, title, content));
        findViewById(R.id.latest).setOnClickListener(new ShareLatestListener(this, wxurl, title, content));
        findViewById(R.id.smd).setOnClickListener(new ShareSmdListener(this, title, wxurl, url));
        if(AppConfig.zhuanfaId=="") {
		        // The QQ, Weibo and message buttons get listeners only in the same zhuanfaId case
		        // that chooses activity_share below.
		        findViewById(R.id.qq).setOnClickListener(new ShareQqListener(this, url, title, content));
		        findViewById(R.id.weibo).setOnClickListener(new ShareWeiboListener(this, url, title, content));
		        findViewById(R.id.message).setOnClickListener(new ShareMessageListener(this, content, url, title));
        }
    }

    @Override
    protected void onLoadContentView() {
    	if(AppConfig.zhuanfaId=="" && !getIntent().hasExtra("iszhuanfa")) {
    		setContentView(R.layout.activity_share);
    	} else {
    		setContentView(R.layout.activity_share1);
    		
            TextView privacy_tips_text = (TextView) findViewById(R.id.privacy_tips_text);
    		String privacy_tips = "为应对腾讯屏蔽问题，我们启用上百个域名随机使用。若您分享的文章被屏蔽打不开或者朋友圈看不见，请通过app重新分享获取其他的文章链接。查看详情>";
    		SpannableString sp = new SpannableString(privacy_tips);
    		// The link span covers exactly the trailing "查看详情>" text, measured from the end of the
    		// string.
    		sp.setSpan(new PrivacyLinkSpan(this), privacy_tips.length() - "查看详情>".length(), privacy_tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		// The red span runs from the first "若" through the last "。". The +1 is needed because
    		// the span end is exclusive.
    		sp.setSpan(new ForegroundColorSpan(Color.RED), privacy_tips.indexOf("若"), privacy_tips.lastIndexOf("。") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		privacy_tips_text.setText(sp);
    		// Without LinkMovementMethod the clickable span would not receive taps. The
    		// transparent highlight hides the tap background.
    		privacy_tips_text.setMovementMethod(LinkMovementMethod.getInstance());
    		privacy_tips_text.setHighlightColor(getResources().getColor(android.R.color.transparent));
    	}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Checked on every resume, so this screen closes after returning from a share that set
    	// wxShareSent.
    	if(AppConfig.zhuanfaId!="" && AppConfig.wxShareSent) finish();
    }
}
