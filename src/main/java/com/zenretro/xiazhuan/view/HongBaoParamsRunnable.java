/*
 * Runs on the thread HongBaoUrlTask starts: it builds the base request parameters, adds act
 * qiang_hongbao, then initialises and starts the task's request.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.params.ParamsBuilder;
import java.util.Map;

class HongBaoParamsRunnable implements Runnable {
	
	final HongBaoUrlTask task;
	
	HongBaoParamsRunnable(HongBaoUrlTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		Map<String, String> params = ParamsBuilder.baseParams(task.activity.mContext);
		params.put("act", "qiang_hongbao");
		task.init(task.activity.mContext, params);
		task.doConnect(false);
	}
	
}
