/*
 * Asks the app's server for the outcome of a finished share, identified by zf_id and the share
 * target, and shows any message it returns. onExecute always finishes the activity, whether the
 * reply is missing, unparsable or empty.
 */
package com.zenretro.xiazhuan.wxapi;

import com.zenretro.xiazhuan.network.RequestHelper;
import com.zenretro.xiazhuan.params.ParamsBuilder;
import com.zenretro.xiazhuan.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户分享后结果
 */
class ShareResultTask extends RequestHelper {

    final WXEntryActivity activity;

    public ShareResultTask(WXEntryActivity activity,String zf_id,String share_type) {
        this.activity = activity;
        Map<String, String> params = ParamsBuilder.actParams(activity.mContext,"zhuanfa_get_result");
        params.put("zf_id",zf_id);
        params.put("share_type",share_type);
        init(activity.mContext, params);
        doConnect( false );
    }

    @Override
    protected void onExecute(String[] results) {

        if (results != null) {
            try {
                HashMap<String, Object> share = JsonUtils.toMap(JsonUtils.parse(results[0]));
                // Only a present, non-empty msg produces a toast; a missing value would otherwise
                // show the text "null" through String.valueOf.
                if (share.containsKey("msg") && ! String.valueOf(share.get("msg")).isEmpty() ) {
                    activity.showToast(String.valueOf(share.get("msg")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
