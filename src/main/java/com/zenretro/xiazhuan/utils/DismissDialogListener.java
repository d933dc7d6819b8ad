/*
 * A click listener that dismisses the dialog it was given; ShareUtils uses it for the cancel
 * button of its download prompt.
 */
package com.zenretro.xiazhuan.utils;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final AlertDialog dialog;

	DismissDialogListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
