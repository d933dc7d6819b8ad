/*
 * Breakdown screen: fills seven TextViews with jifenbao totals from the cached user map and gives
 * each of eight rows a listener built with this activity.
 */
package com.zenretro.xiazhuan.view;

import android.os.Bundle;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

public class DetailActivity extends BaseActivity {

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		// A missing key shows "0", but a key mapped to null shows "null" through String.valueOf;
		// each field reads UserCache twice via getUserInfo.
		try {
			((TextView) findViewById(R.id.cici)).setText(getUserInfo().containsKey(
					"renwu_jifenbao") ? String.valueOf(getUserInfo().get(
					"renwu_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici2)).setText(getUserInfo()
					.containsKey("fc_jifenbao") ? String.valueOf(getUserInfo().get(
					"fc_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici3)).setText(getUserInfo()
					.containsKey("fa_jifenbao") ? String.valueOf(getUserInfo().get(
					"fa_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici4)).setText(getUserInfo()
					.containsKey("qiang_jifenbao") ? String.valueOf(getUserInfo()
					.get("qiang_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici5)).setText(getUserInfo()
					.containsKey("sign_jifenbao") ? String.valueOf(getUserInfo()
					.get("sign_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici6)).setText(getUserInfo()
					.containsKey("other_jifenbao") ? String.valueOf(getUserInfo()
					.get("other_jifenbao")) : "0");
			((TextView) findViewById(R.id.cici7)).setText(getUserInfo()
					.containsKey("tixian_jifenbao") ? String.valueOf(getUserInfo()
					.get("tixian_jifenbao")) : "0");

			findViewById(R.id.downline).setOnClickListener(
					new RenwuDetailListener(this));
			findViewById(R.id.downline2).setOnClickListener(
					new FcDetailListener(this));
			findViewById(R.id.downline3).setOnClickListener(
					new FaDetailListener(this));
			findViewById(R.id.downline4).setOnClickListener(
					new QiangDetailListener(this));
			findViewById(R.id.downline5).setOnClickListener(
					new SignDetailListener(this));
			// downline6 is bound to BackDetailListener, while the other_jifenbao field in cici6
			// pairs with line4 below.
			findViewById(R.id.downline6).setOnClickListener(
					new BackDetailListener(this));

			findViewById(R.id.downline7).setOnClickListener(
					new TixianDetailListener(this));

			findViewById(R.id.line4).setOnClickListener(
					new OtherDetailListener(this));

		} catch (Exception e) {
			// Any exception above lands here, such as a missing view, and every row after the
			// failing step stays without a listener; the toast gives the same busy-network message
			// whatever the cause.
			showToast("网络繁忙，请稍候重试");

		}
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.detail_activity);
	}
}
