package com.zenretro.xiazhuan.view;

class SignDetailListener extends LedgerDetailListener {
	SignDetailListener(DetailActivity activity) {
		super(activity, "sign", "签到明细");
	}
}
