/*
 * Requests the "kefuqq" act when built. If the first answer string is non-empty, it stores it in
 * activity.kefuQq, which CopyClickListener and QqChatClickListener read, and shows it in the
 * kefu_qq TextView.
 */
package com.zenretro.xiazhuan.view;

import android.widget.TextView;
import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;

class KefuQqTask extends RequestHelper {
	
	final HelpActivity activity;
	
	public KefuQqTask(HelpActivity activity){
		this.activity = activity;
		init(this.activity.mContext, ParamsBuilder.actParams(this.activity.mContext, "kefuqq"));
		doConnect(false);
	}

	@Override
	protected void onExecute(String[] answer) {
		if(answer != null){
			if(!answer[0].equals("")){
				activity.kefuQq = answer[0];
				((TextView)activity.findViewById(R.id.kefu_qq)).setText(activity.kefuQq);
			}
		}
	}

}
