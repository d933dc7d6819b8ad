package com.zenretro.xiazhuan.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenretro.xiazhuan.TestSupport;
import com.zenretro.xiazhuan.view.MainActivity;
import com.zenretro.xiazhuan.view.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * 启动命令：本机服务器 + 已登录的演示用户 100，走启动页进入主界面，打印主界面上的文字。
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServer server = TestSupport.startServer();
		try {
			TestSupport.signIn(RuntimeEnvironment.getApplication(), "100");
			Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
			Intent next = shadowOf(start).getNextStartedActivity();
			Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			TestSupport.waitFor(() -> server.hits("user") > 0);
			for (int i = 0; i < 50; i++) {
				Thread.sleep(10);
				ShadowLooper.idleMainLooper();
			}
			print(main.findViewById(android.R.id.content));
		} finally {
			TestSupport.stopServer();
		}
	}

	/** 打印可见的文字，一行一个 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("[瞎转] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
