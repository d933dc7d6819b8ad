/*
 * Runnable that posts what 1 to the splash handler, moving the jump onto that handler's thread;
 * StartHandler does not check what.
 */
package com.zenretro.xiazhuan.view;

/**
 * 启动页停留结束后跳转
 */
class StartJumpTask implements Runnable {
	/**
	 * 启动页
	 */
	final StartActivity activity;

	StartJumpTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(1);
	}
}
