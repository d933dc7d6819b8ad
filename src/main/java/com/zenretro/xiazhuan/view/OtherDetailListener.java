package com.zenretro.xiazhuan.view;

class OtherDetailListener extends LedgerDetailListener {
	OtherDetailListener(DetailActivity activity) {
		super(activity, "other", "其他明细");
	}
}
