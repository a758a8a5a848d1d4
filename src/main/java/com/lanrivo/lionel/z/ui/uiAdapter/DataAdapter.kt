/*
 * Chooses per-device data handling from EBuildModel.modelStr. On SAN_FANG, camera YUV frames and
 * bitmaps are rotated 180°. Each model also gets its own interval between face-detection frames.
 */
package com.lanrivo.lionel.z.ui.uiAdapter

import android.graphics.Bitmap
import com.lanrivo.lionel.uiAdapter.EBuildModel
import com.lanrivo.lionel.util.horizontialMirroAndRotateBitmap

/**
 * 负责数据层面的适配处理
 */
object DataAdapter {

    /**
     * 三防设备旋转数据180°
     */
    fun yuvDataAdapter(data: ByteArray, width: Int, height: Int): YUVData {

        return when (EBuildModel.modelStr) {

            EBuildModel.SAN_FANG -> {
                YUVData(YUV420spRotate180(data, width, height), width, height)
            }

            else -> {
                // Other models wrap the caller's own array, so later writes to data show up in the
                // returned YUVData.
                YUVData(data, width, height)
            }
        }
    }

    /**
     * 水平镜像并旋转位图
     */
    fun mirroAndRotateBitmap(bitmap: Bitmap): Bitmap? {
        return when (EBuildModel.modelStr) {

            EBuildModel.SAN_FANG -> {
                bitmap.horizontialMirroAndRotateBitmap(180)
            }

            else -> {
                bitmap.horizontialMirroAndRotateBitmap(0)
            }
        }
    }

    /**
     * 设置每隔几帧进行人脸识别
     */
    fun faceDetectorFrame(): Int {
        // There is no else branch, so this when must cover every EBuildModel value; a new value
        // will not compile until it gets an interval here.
        return when (EBuildModel.modelStr) {
            EBuildModel.SAN_FANG, EBuildModel.ROCK_CHIP -> 5
            EBuildModel.ROCK_CHIP_3399 -> 10
            EBuildModel.OTHER -> 30
        }
    }
}
