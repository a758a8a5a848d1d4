/*
 * Lazily created singleton; init keeps the application context rather than the one passed, so a
 * passed Activity is not held.
 */
package com.normevik.bluetoothlib;

import android.content.Context;

/**
 * Entry point of the BLE library: holds the application context the library works with.
 */
public class AILinkSDK {

    private static AILinkSDK instance;
    private Context mContext;

    public static AILinkSDK getInstance() {
        if (instance == null) {
            instance = new AILinkSDK();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
