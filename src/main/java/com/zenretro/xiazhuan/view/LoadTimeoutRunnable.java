/*
 * Sleeps 30 seconds on its own thread, then shows the refresh view through message 2 if the
 * activity's isLoaded flag is still false.
 */
package com.zenretro.xiazhuan.view;

class LoadTimeoutRunnable implements Runnable {
	
	final HongBaoWebViewClient client;
	
	LoadTimeoutRunnable(HongBaoWebViewClient client){
		this.client = client;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(30*1000);
			if(!client.activity.isLoaded){
				client.activity.handler.sendEmptyMessage(2);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
