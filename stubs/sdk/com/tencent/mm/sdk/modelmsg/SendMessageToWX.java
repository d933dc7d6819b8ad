// Stand-in for the WeChat SDK's share request and response (the SDK is not served by any registry).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		/** 0 好友，1 朋友圈 */
		public int scene;

		@Override
		public int getType() {
			return 2;
		}
	}

	public static class Resp extends BaseResp {
		@Override
		public int getType() {
			return 2;
		}
	}
}
