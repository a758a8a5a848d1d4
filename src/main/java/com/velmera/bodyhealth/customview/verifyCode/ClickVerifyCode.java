package com.velmera.bodyhealth.customview.verifyCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点选验证码区域（dialog_verifycode_layout中的cf）
 */
public class ClickVerifyCode extends View {

    public ClickVerifyCode(Context context) {
        super(context);
    }

    public ClickVerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
