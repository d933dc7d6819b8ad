/*
 * Second step of the WeChat login: exchanges the authorization code for an access token and openid
 * as soon as it is constructed. onExecute hands both values to UserInfoTask, or reports the
 * failure through LoginErrorReportTask and closes the activity via showFinish.
 */
package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 第二步:2.通过code获取access_token
 */
class AccessTokenTask extends RequestHelper {

    final WXEntryActivity activity;

    public AccessTokenTask(WXEntryActivity activity,String code) {
        this.activity = activity;

        //https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
        String get_access_token_url=String.format(activity.access_token_url, AppConfig.wxAppId, AppConfig.wxAppSecret,code);

        // The parameter map is empty because the app id, secret and code already travel in the
        // URL.
        init(activity.mContext, new HashMap<String, String>());
        doConnect( false, get_access_token_url );

    }

    @Override
    protected void onExecute(String[] results) {

        try {
            // A null results array or an unparsable reply throws here, and the catch block fails
            // the login the same way an errcode reply does.
            HashMap<String, Object> token = JsonUtils.toMap(JsonUtils.parse(results[0]));
            if (token.containsKey("errcode")) {
                MobclickAgent.onEvent( activity.mContext, "errorweixin" );
                new LoginErrorReportTask(activity,"获取access_token:getAccessTokenTask;"+"错误:"+token.get("errcode")+",错误消息:"+token.get("errmsg"));
                activity.showFinish( "授权失败" );
            } else {
                new UserInfoTask(activity, String.valueOf(token.get("openid")), String.valueOf(token.get("access_token")));
            }
        } catch (Exception e) {
            new LoginErrorReportTask(activity,"获取access_token返回异常:getAccessTokenTask");
            MobclickAgent.onEvent( activity.mContext, "errorweixin" );
            activity.showFinish( "授权失败" );
        }

    }

}
