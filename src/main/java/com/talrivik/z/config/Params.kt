/*
 * Holds configuration defaults: a server address, which camera to open, and a work mode.
 */
package com.talrivik.z.config

import android.hardware.Camera

data class Params(val serverIp:String = "api.server.example/ph",
                  // 0 后置 ， 1 前置
                  val cameraId:Int = Camera.CameraInfo.CAMERA_FACING_BACK,
                  val work_mode:Int = 0
)
