/*
 * Opens the mingxi page filtered with type=fa under the title 邀请明细 through WebPageListener.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class FaDetailListener extends WebPageListener {
	FaDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=fa", "邀请明细");
	}
}
