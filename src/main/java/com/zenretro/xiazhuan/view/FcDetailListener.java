package com.zenretro.xiazhuan.view;

class FcDetailListener extends LedgerDetailListener {
	FcDetailListener(DetailActivity activity) {
		super(activity, "fc", "分成明细");
	}
}
