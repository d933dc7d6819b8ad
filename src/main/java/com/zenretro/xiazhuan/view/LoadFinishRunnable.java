/*
 * Posted to the grid after a page load to choose the footer state, then refreshes the adapter.
 */
package com.zenretro.xiazhuan.view;

/**
 * 加载完成
 */
class LoadFinishRunnable implements Runnable {
	/**
	 * 加载任务
	 */
	final ZhuanfaLoadTask task;
	/**
	 * 文章列表
	 */
	private final String[] articles;
	/**
	 * 是否还有更多数据
	 */
	private final boolean hasMore;

	LoadFinishRunnable(final ZhuanfaLoadTask zhuanfaLoadTask, final String[] result, final boolean moreData) {
		this.task = zhuanfaLoadTask;
		this.articles = result;
		this.hasMore = moreData;
	}

	@Override
	public void run() {
		// Footer 3 is used only for a failed load-more. Footer 2 marks the end of data, with a
		// special text for category "100", and is skipped for a refresh that returned nothing.
		// Footer 1 means more pages remain.
		if (!task.fragment.isRefreshing && articles == null) {
			task.fragment.gridView.setFooterView(3);
		} else if (!hasMore) {
			if (articles != null && (!task.fragment.isRefreshing || articles.length > 0)) {
				if (task.fragment.categoryId.equals("100")) {
					task.fragment.gridView.setFooterText(2, "已无更多数据<br/>————     仅显示一个季度的数据      ————");
				} else {
					task.fragment.gridView.setFooterView(2);
				}
			}
		} else if (hasMore) {
			task.fragment.gridView.setFooterView(1);
		}
		task.fragment.adapter.notifyDataSetChanged();
	}
}
