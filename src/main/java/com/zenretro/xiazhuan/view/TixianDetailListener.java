package com.zenretro.xiazhuan.view;

class TixianDetailListener extends LedgerDetailListener {
	TixianDetailListener(DetailActivity activity) {
		super(activity, "tixian", "提现明细");
	}
}
