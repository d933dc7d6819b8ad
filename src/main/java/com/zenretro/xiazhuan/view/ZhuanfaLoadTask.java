/*
 * Loads one page of the fragment's zhuanfa list. The constructor builds the request from the
 * fragment's category, page and page size and connects at once. onExecute appends parsed items,
 * advances or restores currentPage, updates the refresh view and the result state, and posts a
 * LoadFinishRunnable for the footer. Because isRefreshing is read in the constructor, it must be
 * set before construction.
 */
package com.zenretro.xiazhuan.view;

import java.util.Map;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

/**
 * 加载转发列表
 */
class ZhuanfaLoadTask extends RequestHelper {
	/**
	 * 列表
	 */
	final ListFragment fragment;
	/**
	 * 请求前的页码
	 */
	private int previousPage = 1;
	
	@SuppressWarnings("unchecked")
	public ZhuanfaLoadTask(final ListFragment listFragment) {
		this.fragment = listFragment;
		
		// Saved so a failed request can put the page counter back; a refresh then resets the
		// counter to 1 before the request is built.
		previousPage = fragment.currentPage;
		
		if (fragment.isRefreshing) {
			fragment.topPositions.clear();
			fragment.currentPage = 1;
		}
		Map<String, String> map = ParamsBuilder.actParams(fragment.context, "zhuanfa");
		map.put("cate_id", fragment.categoryId);
		map.put("page", String.valueOf(fragment.currentPage));
		map.put("pagesize", String.valueOf(fragment.pageSize));
		this.init(fragment.context, map);
		this.doConnect(true);
	}

	@Override
	protected void onExecute(final String[] result) {
		try {
			boolean hasMoreData = fragment.refreshView.getHasMoreData();
			
			if (result != null) {
				if (fragment.isRefreshing) {
					fragment.items.clear();
				}
				
				// A full page means more may follow: with pageSize 20, 20 results give true and 19
				// give false.
				hasMoreData = result.length >= fragment.pageSize;
				if (fragment.currentPage > 1 && result.length > 0) {
					fragment.refreshView.setPullLoadEnabled(true);
				}
				for (String arg : result) {
					fragment.items.add(JsonUtils.toMap(JsonUtils.parse(arg)));
				}
				fragment.currentPage++;
			} else {
				fragment.currentPage = previousPage;
			}
			if (fragment.isRefreshing) {
				fragment.refreshView.onPullDownRefreshComplete();
			}
			fragment.refreshView.setHasMoreData(hasMoreData, result == null);
			fragment.updateLastRefreshTime();
			
			if (fragment.isRefreshing) {
				if (result == null) {
					if (fragment.items.size() == 0) {
						fragment.showEmptyState();
					} else {
						fragment.showLoadResult(true);
					}
				} else if (result.length > 0) {
					fragment.showLoadResult(true);
				} else {
					fragment.showLoadResult(false);
				}
			}

			fragment.adapter.notifyDataSetChanged();
			
			// A failed refresh skips the footer runnable; every load-more and every successful
			// refresh posts it.
			if (!fragment.isRefreshing || result != null) {
				fragment.gridView.post(new LoadFinishRunnable(this, result, hasMoreData));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
