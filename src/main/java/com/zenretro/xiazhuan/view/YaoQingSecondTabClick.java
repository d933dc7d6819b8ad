/*
 * Switches the YaoQingActivity to its second tab. The button layout and first text are hidden, and
 * the content layout and load info are shown. The first label turns dark yellow and the second
 * turns white, which is the reverse of the first-tab listeners.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

/**
 * 第二个标签点击监听
 * */
class YaoQingSecondTabClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingSecondTabClick(YaoQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setGoneVisibility(new int[] { R.id.yaoqing_btn_layout,
				R.id.yaoqing_first_text }, new int[] {
				R.id.yaoqing_content_layout, R.id.yaoqing_load_info });
		((TextView) activity.findViewById(R.id.yaoqing_tab_first))
				.setTextColor(activity.getResources().getColor(
						R.color.darkyellow));
		((TextView) activity.findViewById(R.id.yaoqing_tab_second))
				.setTextColor(activity.getResources().getColor(
						R.color.normal_white));
	}
}
