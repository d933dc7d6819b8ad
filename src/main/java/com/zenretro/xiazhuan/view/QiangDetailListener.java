/*
 * Opens the red-packet detail page: ParamsBuilder's "mingxi" page URL with "&type=qiang" appended,
 * built once at construction.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class QiangDetailListener extends WebPageListener {
	QiangDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=qiang", "红包明细");
	}
}
