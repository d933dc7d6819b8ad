/*
 * Opens the mingxi page filtered with type=fc under the title 分成明细 through WebPageListener.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class FcDetailListener extends WebPageListener {
	FcDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=fc", "分成明细");
	}
}
