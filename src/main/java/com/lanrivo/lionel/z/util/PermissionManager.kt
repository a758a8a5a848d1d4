/*
 * Holds callbacks waiting on Android runtime permissions and calls them when a permission is
 * reported granted. init must run first, because every check reads the lateinit activity.
 * requestPermission answers at once when the permission is already held. Otherwise it stores the
 * callback under the permission name and restarts a delayed job that passes every pending
 * permission to PermissionUtils. permissionNotify later calls each callback stored for that
 * permission and removes the entry.
 */
package com.lanrivo.lionel.z.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionManager {
    private lateinit var activity: Activity
    private val permissionMap: HashMap<String, Set<IPermissionCallback>> = HashMap()
    private var job: Job? = null

    fun init(activity: Activity) {
        this.activity = activity
    }

    fun requestPermission(callback: IPermissionCallback, permissionStr: String) {
        if (ContextCompat.checkSelfPermission(activity, permissionStr)
                != PackageManager.PERMISSION_GRANTED
        ) {
            if (permissionMap.containsKey(permissionStr)) {
                // set.plus()不会改变原set元素，需要把新的set放回map
                permissionMap[permissionStr]?.let { permissionMap[permissionStr] = it.plus(callback) }
            } else {
                permissionMap[permissionStr] = setOf(callback)
            }
            // Cancelling the earlier job merges requests, so several calls within 500 ms end in
            // one check that covers all pending keys.
            job?.apply {
                if (isActive) {
                    cancel()
                }
            }
            job = startQuestJob()
        } else {
            callback.hasPermission(permissionStr)
        }
    }

    fun hasPermission(permissionStr: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permissionStr) == PackageManager.PERMISSION_GRANTED
    }

    private fun startQuestJob(): Job {
        return GlobalScope.launch {
            delay(500)
            PermissionUtils.checkPermission(activity, permissionMap.keys.toTypedArray()) {
            }
        }
    }

    @Synchronized
    fun permissionNotify(permissionStr: String) {
        permissionMap[permissionStr]?.apply {
            forEach {
                it.hasPermission(permissionStr)
            }
            permissionMap.remove(permissionStr)
        }
    }

    /**
     * 这个只处理 单个 权限通知
     */
    interface IPermissionCallback {
        fun hasPermission(permissionStr: String)
    }
}
