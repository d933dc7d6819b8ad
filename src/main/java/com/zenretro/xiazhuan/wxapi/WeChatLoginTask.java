/*
 * Final step of the login chain: sends the nickname, avatar URL, openid and access token to the
 * app's server and acts on the JSON reply. A null result counts as a timeout and an empty map as
 * no user. A "code" key is a server-side failure whose msg is shown, and anything else is the
 * logged-in user.
 */
package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 微信免登陆
 */
class WeChatLoginTask extends RequestHelper {

    final WXEntryActivity activity;

    public WeChatLoginTask(WXEntryActivity activity,String nickname,String avatarUrl,String openid,String accessToken) {
        this.activity = activity;
        init(activity.mContext, ParamsBuilder.loginParams(activity.mContext,nickname,avatarUrl,openid,accessToken));
        doConnect( false );
    }

    @Override
    protected void onExecute(String[] results) {
        if (results != null) {
            try {
                HashMap<String, Object> user = JsonUtils.toMap(JsonUtils.parse(results[0]));
                // An empty JSON object parses to a map of size 0 and reaches the loginnouser
                // branch below.
                if (user.size() > 0) {
                    if (user.containsKey("code")) {
                        activity.showFinish( String.valueOf(user.get("msg")) );
                        MobclickAgent.onEvent( activity.mContext, "loginfail" );
                    } else {
                        // 没有错误码，保存用户数据
                        activity.setUser(user);
                        // On success the task finishes the activity directly rather than through
                        // showFinish, so loginState stays 1 after the activity closes.
                        AppConfig.loginState = 1;
                        MobclickAgent.onEvent( activity.mContext, "loginok" );
                        activity.showToast( "登陆成功，开始赚钱吧~" );
                        activity.finish();
                    }
                } else {
                    MobclickAgent.onEvent( activity.mContext, "loginnouser" );
                    activity.showFinish( "登陆失败，请重试" );
                }
            } catch (Exception e) {
                // Parse failures and any exception thrown by setUser both end here with a retry
                // message.
                MobclickAgent.onEvent( activity.mContext, "loginerror" );
                activity.showFinish( "登陆失败，请重试" );
            }
        } else {
            MobclickAgent.onEvent( activity.mContext, "logintimeout" );
            activity.showFinish( "登陆超时，请重试" );
        }
    }
}
