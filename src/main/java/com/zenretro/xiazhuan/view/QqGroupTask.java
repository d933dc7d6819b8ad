/*
 * Requests the "qqqun" act when built and expects the first answer string to hold two
 * pipe-separated parts: for "u|n", u goes to activity.qqGroupUrl and n into the kefu_group
 * TextView. Any other number of parts is ignored.
 */
package com.zenretro.xiazhuan.view;

import android.widget.TextView;
import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;

class QqGroupTask extends RequestHelper {
	
	final HelpActivity activity;
	
	public QqGroupTask(HelpActivity activity){
		this.activity = activity;
		init(this.activity.mContext, ParamsBuilder.actParams(this.activity.mContext, "qqqun"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		if(answer != null){
			String rs[] = answer[0].split("\\|");
			if(rs.length == 2){
				activity.qqGroupUrl = rs[0];
				((TextView)activity.findViewById(R.id.kefu_group)).setText(rs[1]);
			}
		}
	}
	
}
