/*
 * Third step of the login chain: fetches the WeChat profile and passes the nickname and avatar URL
 * to WeChatLoginTask, together with the openid and token. The openid and token are kept in fields
 * because onExecute only reads nickname and avatar from the reply. An errcode reply or any parse
 * error is reported through LoginErrorReportTask and fails the login via showFinish.
 */
package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 第3步:获取用户信息
 */
class UserInfoTask extends RequestHelper {

    final WXEntryActivity activity;
    private String openId;
    private String accessToken;

    public UserInfoTask(WXEntryActivity activity,String openid,String accessToken) {
        this.activity = activity;
        // snsapi_userinfo_url takes the access token first and the openid second, the reverse of
        // the constructor's parameter order.
        String get_userinfo_url=String.format(activity.snsapi_userinfo_url, accessToken, openid);
        this.openId = openid;
        this.accessToken = accessToken;
        init(activity.mContext, new HashMap<String, String>());
        doConnect( false, get_userinfo_url );
    }

    @Override
    protected void onExecute(String[] results) {

        try {
            HashMap<String, Object> user = JsonUtils.toMap(JsonUtils.parse(results[0]));
            if (user.containsKey("errcode")) {
                new LoginErrorReportTask(activity,"到微信获取用户数据:getUserInfoTask;"+"错误:"+user.get("errcode")+",错误消息:"+user.get("errmsg"));
                MobclickAgent.onEvent( activity.mContext, "errorweixin" );
                activity.showFinish( "授权失败" );
            } else {
                new WeChatLoginTask(activity,
                        String.valueOf(user.get("nickname")),
                        String.valueOf(user.get("headimgurl")),
                        this.openId,this.accessToken);
            }
        } catch (Exception e) {
            MobclickAgent.onEvent( activity.mContext, "errorweixin" );
            new LoginErrorReportTask(activity,"到微信获取用户数据返回异常:getUserInfoTask");
            activity.showFinish( "授权失败" );
        }

    }
}
