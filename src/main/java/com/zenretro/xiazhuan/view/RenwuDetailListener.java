package com.zenretro.xiazhuan.view;

class RenwuDetailListener extends LedgerDetailListener {
	RenwuDetailListener(DetailActivity activity) {
		super(activity, "renwu", "任务明细");
	}
}
