/*
 * Checks runtime permissions and requests only the missing ones, all under one fixed request code.
 */
package com.lanrivo.lionel.z.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    private const val REQUEST_CODE = 1001

    /**
     * Asks the user for the permissions not granted yet; the answers reach the activity's
     * onRequestPermissionsResult. allGranted runs at once when nothing is missing.
     */
    fun checkPermission(activity: Activity, permissions: Array<String>, allGranted: () -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            allGranted()
        } else {
            // The request is posted to the UI thread so checkPermission may be called from any
            // thread; allGranted instead runs on the caller's thread.
            activity.runOnUiThread { ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE) }
        }
    }
}
