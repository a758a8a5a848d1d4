package com.velmera.bodyhealth.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "BodyHealth";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
