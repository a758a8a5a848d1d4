/*
 * Holds the app's settings (server IP, camera id, work mode) in one Params value and saves the
 * whole value through FileParams on every change. Call init first: the params setter uses the
 * lateinit paramUtil. Until then, any assignment throws. A camera switch is not applied directly.
 * cameraChanged receives a block that does the switch, so the listener decides when it runs. A
 * work-mode change is saved before workModChanged is told.
 */
package com.talrivik.z.config

import android.annotation.SuppressLint
import android.util.Log

@SuppressLint("StaticFieldLeak")
object ConfigManager {
    const val defaultServerIp: String = "203.0.113.10"

    fun init(paramRootDir: String) {
        paramUtil = FileParams(paramRootDir)
        // This goes through the params setter, so the value just read is written straight back to
        // the file.
        params = paramUtil.readParams()
    }

    private lateinit var paramUtil: FileParams
    private var params = Params()
        set(value) {
            Log.i("zc", "ConfigManager : cameraId: 0000  field: $field value: $value")
            field = value
            paramUtil.writeParams(field)
        }

    var cameraChanged: ((Boolean) -> Unit) -> Unit = {}

    var serverIp: String = ""
        get() = params.serverIp
        set(value) {
            field = value
            params = params.copy(serverIp = value)
        }

    private var cameraFacing: ECameraFacing = ECameraFacing.CAMERA_FACING_BACK
        get() = ECameraFacing.getInstance(params.cameraId)
        set(value) {
            // This compares against the getter, which reads params.cameraId and not the backing
            // field.
            if (cameraFacing == value) return
            field = value
            params = params.copy(cameraId = value.index)
        }

    var cameraId: Int
        get() = cameraFacing.index
        set(value) {
            if (value == cameraFacing.index) return
            // The new camera id is stored only if the cameraChanged listener calls the block it is
            // given; the default {} never calls it. ECameraFacing.getInstance throws inside the
            // block for ids other than 0 and 1.
            cameraChanged {
                cameraFacing = ECameraFacing.getInstance(value)
            }
        }

    var workModChanged: (Int) -> Unit = {}
    var work_mode: Int
        get() = params.work_mode
        set(value) {
            if (value == params.work_mode) return
            params = params.copy(work_mode = value)
            workModChanged(value)
        }
}
