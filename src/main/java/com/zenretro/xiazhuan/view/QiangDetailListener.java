package com.zenretro.xiazhuan.view;

class QiangDetailListener extends LedgerDetailListener {
	QiangDetailListener(DetailActivity activity) {
		super(activity, "qiang", "红包明细");
	}
}
