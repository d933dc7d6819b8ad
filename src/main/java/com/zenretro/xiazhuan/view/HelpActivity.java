/*
 * Help and feedback page. Its buttons chat with or copy the support QQ, join or copy the QQ group,
 * and open three FAQ pages in a web view. KefuQqTask and QqGroupTask start at the end of onLoad;
 * until they answer, kefuQq and qqGroupUrl are empty strings rather than null.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;

import com.zenretro.xiazhuan.R;

/**
 * 帮助与反馈：客服QQ、QQ群、常见问题
 */
public class HelpActivity extends BaseActivity {
	String kefuQq = "";
	String qqGroupUrl = "";

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.help_chat).setOnClickListener(new QqChatClickListener(this));
		findViewById(R.id.help_copy_qq).setOnClickListener(new CopyClickListener(this));
		findViewById(R.id.help_join).setOnClickListener(new OpenUrlClickListener(this));
		findViewById(R.id.help_copy_group).setOnClickListener(new CopyTextClickListener(this));
		findViewById(R.id.help_q1).setOnClickListener(new WebDetailClickListener(this, "http://help.example/?m=question&a=detail&question_id=1"));
		findViewById(R.id.help_q2).setOnClickListener(new WebDetailClickListener(this, "http://help.example/?m=question&a=detail&question_id=2"));
		findViewById(R.id.help_q3).setOnClickListener(new WebDetailClickListener(this, "http://help.example/?m=question&a=detail&question_id=3"));
		// Both requests start after the listeners are attached, so the buttons already respond
		// before any reply arrives.
		new KefuQqTask(this);
		new QqGroupTask(this);
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_help);
	}
}
