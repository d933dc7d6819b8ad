/*
 * Posted by GridDataTask to the list view after a page load, it picks the footer state from the
 * answer and hasMoreData, then calls the activity's onLoadDone.
 */
package com.zenretro.xiazhuan.view;

// 更新页脚
class FooterUpdateRunnable implements Runnable {
	
	final GridDataTask task;
	private final String[] answer;
	private final boolean hasMoreData;
	
	FooterUpdateRunnable(GridDataTask task, String[] answer, boolean hasMoreData){
		this.task = task;
		this.answer = answer;
		this.hasMoreData = hasMoreData;
	}
	
	@Override
	public void run() {
		if(task.activity.isRefreshing || answer != null){
			if(!hasMoreData){
				// During a refresh an empty answer leaves the footer as it is; a non-empty
				// footerMessage replaces the default no-more footer text.
				if(answer != null && (!task.activity.isRefreshing || answer.length > 0)){
					// 2: 没有更多数据
					if(task.activity.footerMessage.equals("")){
						task.activity.listView.setFooterView(2);
					}else{
						task.activity.listView.setFooterText(2, task.activity.footerMessage);
					}
				}
			}else if(hasMoreData){
				// 1: 还有更多数据
				task.activity.listView.setFooterView(1);
			}
		}else{
			// 3: 加载失败
			task.activity.listView.setFooterView(3);
		}
		task.activity.onLoadDone();
	}
	
}
