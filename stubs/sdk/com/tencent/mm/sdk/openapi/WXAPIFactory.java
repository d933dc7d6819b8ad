// Stand-in for the WeChat SDK's API factory (the SDK is not served by any registry).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// This stub ignores appId and checkSignature, unlike the WeChat SDK.
		return new WXApiImplV10(context);
	}
}
