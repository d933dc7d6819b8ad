// Stand-in for the WeChat SDK's API: answers at once as the WeChat app would (the SDK is not served by any registry).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.Random;

class WXApiImplV10 implements IWXAPI {
	private final Context context;
	private final Random random = new Random();

	WXApiImplV10(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		// Always true and the id is ignored here, whereas the WeChat SDK registers the app with
		// the installed WeChat app.
		return true;
	}

	/** 启动 wxapi.WXEntryActivity，结果放在 extras 里：每次登录一个新的一次性码 "wxcode_" + state + "_" + 随机数 */
	@Override
	public boolean sendReq(BaseReq req) {
		// The WeChat SDK hands the request to the WeChat app; this stub starts the app's own entry
		// activity at once with a success code.
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("_wxapi_type", req.getType());
		intent.putExtra("_wxapi_errcode", 0);
		if (req instanceof SendAuth.Req) {
			String state = ((SendAuth.Req) req).state;
			intent.putExtra("_wxapi_code", "wxcode_" + state + "_" + Long.toHexString(random.nextLong()));
			intent.putExtra("_wxapi_state", state);
		}
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (!intent.hasExtra("_wxapi_type")) {
			return false;
		}
		BaseResp resp;
		if (intent.getIntExtra("_wxapi_type", 0) == 1) {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra("_wxapi_code");
			auth.state = intent.getStringExtra("_wxapi_state");
			resp = auth;
		} else {
			resp = new SendMessageToWX.Resp();
		}
		resp.errCode = intent.getIntExtra("_wxapi_errcode", 0);
		resp.errStr = intent.getStringExtra("_wxapi_errstr");
		handler.onResp(resp);
		return true;
	}
}
