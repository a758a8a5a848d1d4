/*
 * Logs through android.util.Log only while the shared isDebug flag is set; clearing it silences
 * both levels.
 */
package com.normevik.bluetoothlib.utils;

import android.util.Log;

public class BleLog {

    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
