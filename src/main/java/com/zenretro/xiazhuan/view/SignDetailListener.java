/*
 * Opens the sign-in detail page: ParamsBuilder's "mingxi" page URL with "&type=sign" appended,
 * built once at construction.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class SignDetailListener extends WebPageListener {
	SignDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=sign", "签到明细");
	}
}
