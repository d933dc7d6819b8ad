/*
 * One instance per load: the constructor builds the page request from activity.loadPage and starts
 * it, and onExecute appends each returned JSON string to activity.dataList, advances pageIndex,
 * updates the pull loader and views, then posts a FooterUpdateRunnable. The activity's
 * isRefreshing flag chooses between reloading from page 1 and appending the next page.
 */
package com.zenretro.xiazhuan.view;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;
import java.util.HashMap;

/**
 * 网格数据加载
 */
class GridDataTask extends RequestHelper {
	
	final GridViewBaseActivity activity;
	/**
	 * Page index before this load, restored on failure so that a reset to 1 or a failed next-page
	 * request leaves the index where it was.
	 */
	private int previousPage = 1;
	
	public GridDataTask(GridViewBaseActivity activity){
		this.activity = activity;
		previousPage = activity.pageIndex;
		if(activity.isRefreshing) activity.pageIndex = 1;
		init(
				this.activity.mContext,
				this.activity.loadPage(activity.pageIndex, activity.pageSize));
		doConnect(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onExecute(String[] answer) {
		try {
			boolean hasMoreData = activity.pageLoader.getHasMoreData();
			if(answer != null){
				if(activity.isRefreshing) this.activity.dataList.clear();
				// A full page means more may follow: with pageSize 20, an answer of 20 items gives
				// true and 19 gives false.
				hasMoreData = answer.length >= activity.pageSize;
				if(activity.pageIndex > 1 && answer.length > 0) activity.pageLoader.setPullLoadEnabled(true);
				for(String answerItem : answer){
					HashMap<String, Object> current = JsonUtils.toMap(JsonUtils.parse(answerItem));
					activity.dataList.add(current);
				}
				activity.pageIndex++;
			}else{
				activity.pageIndex = previousPage;
			}
			if(activity.isRefreshing) activity.pageLoader.onPullDownRefreshComplete();
			activity.pageLoader.setHasMoreData(hasMoreData, answer == null);
			activity.updateViews();
			if(activity.isRefreshing){
				if(answer == null){
					if(activity.dataList.size() == 0) activity.showEmptyView();
					else activity.showLoadResult(true);
				}else{
					activity.showLoadResult(answer.length > 0);
				}
			
			}
			activity.onLoadDone();
			if(!activity.isRefreshing || answer != null) activity.listView.post(new FooterUpdateRunnable(this, answer, hasMoreData));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
