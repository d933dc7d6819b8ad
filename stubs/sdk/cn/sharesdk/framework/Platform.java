// Stand-in for a ShareSDK platform: shares through the system chooser (ShareSDK is not served by any registry).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

public class Platform {
	private final Context context;
	private final String name;

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public void share(ShareParams params) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.title);
		send.putExtra(Intent.EXTRA_TEXT, params.text);
		// In this stub the name only titles the system chooser, and only title and text are sent;
		// ShareSDK sends the share to the named platform itself.
		Intent chooser = Intent.createChooser(send, name);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	public static class ShareParams {
		String title;
		String text;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
