package com.zenretro.xiazhuan.utils;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
	private final AlertDialog dialog;

	DismissDialogListener2(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
