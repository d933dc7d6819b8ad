/*
 * Sends empty message 10008 to the ZhuanFaActivity's handler, which it reaches through the
 * ZhuanFaShareClick passed to its constructor.
 */
package com.zenretro.xiazhuan.view;

class ZhuanFaShareRunnable implements Runnable {
	final ZhuanFaShareClick shareClick;
	
	ZhuanFaShareRunnable(ZhuanFaShareClick shareClick) {
		this.shareClick = shareClick;
	}
	
	@Override
	public void run() {
		shareClick.activity.handler.sendEmptyMessage(10008);
	}
}
