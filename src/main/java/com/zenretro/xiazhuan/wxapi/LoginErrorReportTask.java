package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.DeviceInfo;

import java.util.Map;

class LoginErrorReportTask extends RequestHelper {

    final WXEntryActivity activity;

    public LoginErrorReportTask(WXEntryActivity p,String error_msg) {
        activity = p;
        try {
            Map<String, String> params = ParamsBuilder.baseParams(p.mContext);
            params.put("act","login_error");
            params.put("error_msg",error_msg);
            params.put("phoneinfo", DeviceInfo.getDeviceInfoText(p.mContext));
            init(p.mContext, params);
            doConnect( false );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
