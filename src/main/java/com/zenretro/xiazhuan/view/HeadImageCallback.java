/*
 * When an avatar download finishes, rounds the bitmap, keeps it in the shared AppConfig.headBitmap
 * and shows it in the ImageView given at construction.
 */
package com.zenretro.xiazhuan.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenretro.xiazhuan.cache.ImageCallback;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.AppUtils;

/**
 * 头像下载完成：显示圆形头像并缓存
 */
class HeadImageCallback implements ImageCallback {
	final BaseActivity activity;
	private final ImageView imageView;

	HeadImageCallback(BaseActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String url) {
		try {
			// If rounding throws, neither the shared bitmap nor the view changes, and the error is
			// not reported.
			AppConfig.headBitmap = AppUtils.toRoundBitmap(bitmap);
			imageView.setImageBitmap(AppConfig.headBitmap);
		} catch (Exception e) {
		}
	}
}
