package com.zenretro.xiazhuan.view;

class FaDetailListener extends LedgerDetailListener {
	FaDetailListener(DetailActivity activity) {
		super(activity, "fa", "邀请明细");
	}
}
