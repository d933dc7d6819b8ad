/*
 * Opens WebDetailActivity on a fixed question page, with tggl as the act extra. ZhuanFaHelpClick
 * opens the same activity for another question and sets no act extra.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开问题详情页
 * */
class YaoQingTggLinkClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingTggLinkClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext,
				WebDetailActivity.class);
		intent
				.putExtra("url",
						"http://site.example/?m=question&a=detail&question_id=11");
		intent.putExtra("act", "tggl");
		activity.startActivity(intent);
	}
}
