/*
 * Requests the category list with the "zhuanfa_cate" action as soon as it is constructed.
 * onExecute parses each returned JSON string into a map, appends it to the activity's
 * allCategories, caches that list and sends handler message 1; an empty or null result sends
 * message 2 instead.
 */
package com.zenretro.xiazhuan.view;

import java.util.Map;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.cache.CacheManager;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

/**
 * 获取分类
 */
class CategoryLoadTask extends RequestHelper {
	/**
	 * 列表页面活动
	 */
	final ListPageActivity activity;


    /**
     * 初始化分类，查询
     */
	public CategoryLoadTask(final ListPageActivity listPageActivity) {
		this.activity = listPageActivity;
		
		Map<String, String> map = ParamsBuilder.actParams(activity.context, "zhuanfa_cate");
		init(activity.context, map);
		doConnect(true);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onExecute(final String[] result) {
		if (result != null) {
			if (result.length > 0) {
				for (final String arg : result) {
					activity.allCategories.add(JsonUtils.toMap(JsonUtils.parse(arg)));
				}
				// 缓存所有的版块
				CacheManager.put("gridview_tree_map", activity.allCategories);
				
				activity.handler.sendEmptyMessage(1);
			} else {
				// An empty array shows the no-data view, while a null result further down is
				// treated as a network failure and also wires the retry button to this task.
				activity.setGoneVisibility(R.id.network_error, R.id.no_data);
				activity.handler.sendEmptyMessage(2);
			}
		} else {
			activity.setGoneVisibility(R.id.no_data,R.id.network_error);
			activity.findViewById(R.id.btn_retry).setOnClickListener(new CategoryRetryClickListener(this));
			activity.handler.sendEmptyMessage(2);
		}
	}
}
