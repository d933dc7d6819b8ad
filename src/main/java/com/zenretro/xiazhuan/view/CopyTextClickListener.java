/*
 * Click handler that reads whatever the kefu_group TextView shows at click time and hands it to
 * AppUtils.copyText; until QqGroupTask sets that view, its existing text is copied.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.widget.TextView;
import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.AppUtils;

class CopyTextClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	CopyTextClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyText(activity.mContext, ((TextView) activity.findViewById(R.id.kefu_group)).getText().toString());
	}
	
}
