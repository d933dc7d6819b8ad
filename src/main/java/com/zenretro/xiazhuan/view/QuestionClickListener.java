/*
 * Click handler that opens WebDetailActivity with a fixed question-detail URL passed in the url
 * extra.
 */
package com.zenretro.xiazhuan.view;

import android.content.Intent;
import android.view.View;

class QuestionClickListener implements View.OnClickListener {
	
	final HongBaoActivity activity;
	
	QuestionClickListener(HongBaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebDetailActivity.class);
		intent.putExtra("url", "http://app.example/?m=question&a=detail&question_id=14");
		activity.startActivity(intent);
	}
	
}
