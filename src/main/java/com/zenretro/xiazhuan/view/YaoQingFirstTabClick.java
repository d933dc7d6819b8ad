/*
 * Puts the YaoQingActivity on its first tab by hiding the content layout and load info and showing
 * the button layout and first text. It also colours the first label white and the second dark
 * yellow. The steps are the same as in YaoQingFirstTabAltClick.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

/**
 * 第一个标签点击监听
 * */
class YaoQingFirstTabClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingFirstTabClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setGoneVisibility(new int[] { R.id.yaoqing_content_layout,
				R.id.yaoqing_load_info }, new int[] {
				R.id.yaoqing_btn_layout, R.id.yaoqing_first_text });
		((TextView) activity.findViewById(R.id.yaoqing_tab_first))
				.setTextColor(activity.getResources().getColor(
						R.color.normal_white));
		((TextView) activity.findViewById(R.id.yaoqing_tab_second))
				.setTextColor(activity.getResources().getColor(
						R.color.darkyellow));
	}
}
