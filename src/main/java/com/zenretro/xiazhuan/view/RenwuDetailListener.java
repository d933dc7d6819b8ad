/*
 * Opens the task detail page: ParamsBuilder's "mingxi" page URL with "&type=renwu" appended, built
 * once at construction.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;

class RenwuDetailListener extends WebPageListener {
	RenwuDetailListener(DetailActivity activity) {
		super(activity, ParamsBuilder.pageUrl(activity, "mingxi") + "&type=renwu", "任务明细");
	}
}
