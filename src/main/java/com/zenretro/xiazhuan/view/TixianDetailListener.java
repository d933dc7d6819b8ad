/*
 * Opens the withdrawal detail page: ParamsBuilder's "mingxi" page URL with "&type=tixian"
 * appended, built once at construction.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class TixianDetailListener extends WebPageListener {
	TixianDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=tixian", "提现明细");
	}
}
