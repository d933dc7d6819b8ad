/*
 * Shows the amount from the jiangli extra and how much more is needed to reach 1, and hooks share,
 * open-URL and close buttons to listeners built with this activity.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

import java.text.DecimalFormat;

public class ChaiHongBaoResultActivity extends BaseActivity {

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		String jiangli = getIntent().getStringExtra("jiangli");
		String url = getIntent().getStringExtra("url");

		((TextView) findViewById(R.id.name1)).setText(jiangli + "元");

		DecimalFormat df = new DecimalFormat("#.##");
		// jiangli must parse as a number or this throws. Example: 0.9 gives 0.09999999999999998,
		// which the #.## format rounds to 0.1 before it is parsed back.
		double diff = 1 - Double.parseDouble(jiangli);
		double chae = Double.parseDouble(df.format(diff));

		((TextView) findViewById(R.id.textView3)).setText("1元起提现（秒到），您还差"
				+ chae + "元");

		findViewById(R.id.button2).setOnClickListener(
				new ResultShareListener(this));
		findViewById(R.id.button3).setOnClickListener(
				new ResultOpenUrlListener(this, url));
		findViewById(R.id.dismiss).setOnClickListener(
				new ResultCloseListener(this));

	}

	@Override
	protected void onLoadContentView() {

		setContentView(R.layout.chai_result_hongbao_activity);

	}

}
