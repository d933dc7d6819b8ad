/*
 * Receives WeChat's callback after either a login authorization or a share, and tells the two
 * apart only by whether AppConfig.wxState contains "xiazhuan_". For a login, onResp checks the
 * returned state and starts the AccessTokenTask → UserInfoTask → WeChatLoginTask chain. Each task
 * calls back into this activity to toast and close. For a share, it either asks the server for the
 * result or just toasts and closes.
 */
package com.zenretro.xiazhuan.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.config.AppConfig;
import com.zenretro.xiazhuan.utils.AppUtils;
import com.zenretro.xiazhuan.view.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

/**
 * 微信授权以及分享后跳转页面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    String access_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    String snsapi_userinfo_url = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    @Override
    protected void onLoadContentView() {
        setContentView(R.layout.activity_oauth);
    }

    @Override
    protected void onLoad(Bundle extras) {
        if( AppConfig.wxState.indexOf("xiazhuan_") < 0 ){
            ((TextView)findViewById(R.id.text_tips)).setText("正在加载");
        }else{
            ((TextView)findViewById(R.id.text_tips)).setText("正在登录");
        }
        // True is passed only in the login flow. api must be set here before onNewIntent can use
        // it.
        api = AppUtils.getWXApi(this,AppConfig.wxState.indexOf("xiazhuan_")>-1);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the callback now being
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

        try {
            int errCode = resp.errCode;
            switch (errCode) {
                case 0:
                    // In the share flow, a wxState of "1" reports the share type as wechatmoments
                    // and any other value as wechat. An empty zhuanfaId skips the server check and
                    // just toasts success.
                    if( AppConfig.wxState.indexOf("xiazhuan_") < 0 ){
                        // 分享完成返回处理
                        if( !AppConfig.zhuanfaId.equals("") ){ new ShareResultTask(this,AppConfig.zhuanfaId,
                                AppConfig.wxState.equals("1")?"wechatmoments":"wechat");
                        }else{
                            showFinishShare("分享成功");
                        }
                    }else{

                        // The cast holds only for authorization responses. If it fails, the outer
                        // catch reports an onResp data error and fails the login.
                        SendAuth.Resp authResp=(SendAuth.Resp)resp;
                        // 校验返回的state与本地发出的是否一致
                        if (authResp.state.equals(AppConfig.wxState)){
                            new AccessTokenTask(this,authResp.code);
                        }else{
                            new LoginErrorReportTask(this,"请求code返回异常:state的与本地的不一致");
                            MobclickAgent.onEvent( mContext, "errorweixin" );
                            showFinish("授权失败");
                        }
                    }

                    break;
                // -2 is the SDK's user-cancel code; a cancelled login is logged under the
                // channelweixin event rather than errorweixin.
                case -2:
                    if( AppConfig.wxState.indexOf("xiazhuan_") < 0 ){
                        showFinishShare("分享已取消");
                    }else{
                        new LoginErrorReportTask(this,"请求code返回异常:"+"错误码:"+errCode+"错误消息:"+resp.errStr);
                        MobclickAgent.onEvent( mContext, "channelweixin" );
                        showFinish("授权已取消");
                    }
                    break;
                // -4 is the SDK's auth-denied code.
                case -4:
                    if( AppConfig.wxState.indexOf("xiazhuan_") < 0 ){
                        showFinishShare("分享被拒绝");
                    }else{
                        new LoginErrorReportTask(this,"请求code返回异常:"+"错误码:"+errCode+"错误消息:"+resp.errStr);
                        MobclickAgent.onEvent( mContext, "errorweixin" );
                        showFinish("授权被拒绝");
                    }
                    break;
                default:
                    if( AppConfig.wxState.indexOf("xiazhuan_") < 0 ){
                        showFinishShare("分享失败");
                    }else{
                        new LoginErrorReportTask(this,"请求code返回异常:"+"错误码:"+errCode+"错误消息:"+resp.errStr);
                        MobclickAgent.onEvent( mContext, "errorweixin" );
                        showFinish("授权失败");
                    }
                    break;
            }
        } catch (Exception e) {
            new LoginErrorReportTask(this,"请求code返回异常:onResp数据错误");
            MobclickAgent.onEvent( mContext, "errorweixin" );
            showFinish("授权失败");
        }
    }

    /**
     * Package-visible so the tasks can end a login. Because it sets loginState to -1 before
     * toasting and closing, every failed or cancelled login leaves that flag at -1.
     * showFinishShare, by contrast, leaves the flag untouched.
     */
    final void showFinish(String msg){
        AppConfig.loginState = -1;
        showToast( msg );
        finish();
    }

    private void showFinishShare(String msg){
        showToast( msg );
        finish();
    }

}
