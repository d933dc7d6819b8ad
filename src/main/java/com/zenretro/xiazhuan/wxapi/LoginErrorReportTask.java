/*
 * Sends a login_error report to the app's server with the caller's message and the device info
 * text. It has no onExecute override, and any failure while building or sending the report is
 * swallowed, so callers can always go on to close the activity.
 */
package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.DeviceInfo;

import java.util.Map;

class LoginErrorReportTask extends RequestHelper {

    final WXEntryActivity activity;

    public LoginErrorReportTask(WXEntryActivity activity,String error_msg) {
        this.activity = activity;
        try {
            Map<String, String> params = ParamsBuilder.baseParams(activity.mContext);
            params.put("act","login_error");
            params.put("error_msg",error_msg);
            params.put("phoneinfo", DeviceInfo.getDeviceInfoText(activity.mContext));
            init(activity.mContext, params);
            doConnect( false );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
