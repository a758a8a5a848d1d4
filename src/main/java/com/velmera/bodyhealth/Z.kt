/*
 * Each call reads the current ipAddress setting and application afresh, so a changed address takes
 * effect on the next URL. The base URL always ends with a slash so paths can be appended to it.
 */
package com.velmera.bodyhealth

import com.velmera.bodyhealth.core.User
import java.io.File

/**
 * Addresses of the emotion analysis server (the ipAddress setting) and the folders the
 * recording pipeline keeps its files in.
 */
object Z {

    fun getBaseUrl(): String = "${User.ipAddress}/"

    fun getConfigParamPath(): String = File(MyApplication.getApp().getExternalFilesDir(null), "config").absolutePath

    fun getFaceFrameUploadPathFaceInfo(): String =
        File(MyApplication.getApp().getExternalFilesDir(null), "faceFrameUpload/faceInfo").absolutePath
}
