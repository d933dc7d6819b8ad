/*
 * Requests the "hongbao" act when built and, on a non-empty answer, parses its first string as
 * JSON. A payload containing a code key is treated as an error and its msg value is shown as a
 * toast. Otherwise each top-level value is parsed again as its own JSON object, and the resulting
 * map of maps is saved to HongBaoConfigCache.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.cache.HongBaoConfigCache;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;
import java.util.HashMap;

class HongBaoDataTask extends RequestHelper {
	
	final HongBaoActivity activity;
	
	public HongBaoDataTask(HongBaoActivity activity){
		this.activity = activity;
		init(activity.mContext, ParamsBuilder.actParams(activity.mContext, "hongbao"));
		doConnect(false);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onExecute(String[] answer) {
		if(answer != null && answer.length > 0){
			try {
				HashMap<String, Object> data = JsonUtils.toMap(JsonUtils.parse(answer[0]));
				if(data.containsKey("code")){
					activity.showToast(String.valueOf(data.get("msg")));
				}else{
					HashMap<String, HashMap<String, Object>> config = new HashMap<String, HashMap<String, Object>>();
					for(String key : data.keySet()){
						config.put(key, JsonUtils.toMap(JsonUtils.parse(String.valueOf(data.get(key)))));
					}
					HongBaoConfigCache.save(config);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
