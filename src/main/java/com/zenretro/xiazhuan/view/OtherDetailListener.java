/*
 * Opens the mingxi page filtered with type=other under the title 其他明细 through WebPageListener.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class OtherDetailListener extends WebPageListener {
	OtherDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=other", "其他明细");
	}
}
