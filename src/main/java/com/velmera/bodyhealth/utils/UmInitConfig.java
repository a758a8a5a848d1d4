/*
 * Starts the Umeng analytics SDK with the class's fixed app key, the "Umeng" channel and the phone
 * device type.
 */
package com.velmera.bodyhealth.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化（用户同意权限后调用）
 */
public class UmInitConfig {

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    public void UMinit(Context context) {
        UMConfigure.init(context, UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
