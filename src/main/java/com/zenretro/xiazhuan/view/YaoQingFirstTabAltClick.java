/*
 * Switches the YaoQingActivity to its first tab. The content layout and load info views are
 * hidden, and the button layout and first text are shown. The first tab label turns white and the
 * second turns dark yellow. YaoQingSecondTabClick applies the reverse of each step.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

/**
 * 第一个标签点击监听
 * */
class YaoQingFirstTabAltClick implements OnClickListener {
	YaoQingActivity activity;

	YaoQingFirstTabAltClick(YaoQingActivity activity) {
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
