/*
 * Maps the device model from EBuildModel.modelStr, often paired with a camera id, to screen
 * orientation, rotation angles, mirroring and a run time for face recognition. orientationAdapter
 * sets the Activity's requestedOrientation; every other function only returns a value. Several of
 * them read land to choose between landscape and portrait values. Pair matching uses Pair
 * equality, so a branch applies only when both the model and the camera id match.
 */
package com.lanrivo.lionel.z.ui.uiAdapter

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK
import android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
import android.os.Build
import android.util.Log
import com.lanrivo.lionel.uiAdapter.EBuildModel
import com.lanrivo.lionel.uiAdapter.EBuildModel.OTHER
import com.lanrivo.lionel.uiAdapter.EBuildModel.ROCK_CHIP
import com.lanrivo.lionel.uiAdapter.EBuildModel.ROCK_CHIP_3399
import com.lanrivo.lionel.uiAdapter.EBuildModel.SAN_FANG
import com.lanrivo.lionel.util.land

object UiAdapter {

    /**
     * 根据设备型号和横竖屏配置设置屏幕方向
     */
    fun Activity.orientationAdapter() {
        // Portrait is requested whenever land is false, whatever the model.
        requestedOrientation = when (EBuildModel.modelStr) {

            SAN_FANG -> {
                //三防设备：横屏时使用反向横屏
                if (land) SCREEN_ORIENTATION_REVERSE_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                if (land) SCREEN_ORIENTATION_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * 手动旋转坐标的适配,保证识别区域和识别坐标一致
     */
    fun coordinateRotationAdapter(cameraId: Int): Int {

        // Example: SAN_FANG with CAMERA_FACING_FRONT gives 180, while SAN_FANG with the back
        // camera falls to else and gives 270.
        return when (EBuildModel.modelStr to cameraId) {
            SAN_FANG to CAMERA_FACING_FRONT,
            ROCK_CHIP_3399 to CAMERA_FACING_BACK,
            ROCK_CHIP to CAMERA_FACING_BACK -> 180

            else -> 270
        }
    }


    /**
     * 配置项与实际使用的cameraid一致
     */
    fun CameraIdAdapter(cameraId: Int): Int {
        Log.i("zc", "UiAdapter orientationAdapter: ${Build.MODEL}")
        // The when has only an else branch, so the configured id comes back unchanged for every
        // model.
        return when (EBuildModel.modelStr to cameraId) {
            else -> cameraId
        }
    }

    /**
     * 每次人脸识别持续的时间
     */
    fun runTimeAdapter(): Int {
        // Every model maps to 15000, and this when has no else, so a new EBuildModel value needs
        // its own branch.
        return when (EBuildModel.modelStr) {

            SAN_FANG -> 15000
            ROCK_CHIP -> 15000
            ROCK_CHIP_3399 -> 15000
            OTHER -> 15000
        }
    }

    /**
     * 此api方法表示手机摄像头拍摄出来的画面旋转角度
     */
    fun cameraDisplayOrientationAdapter(cameraId: Int): Int {

        // Only back cameras on ROCK_CHIP and ROCK_CHIP_3399 get 180; everything else depends on
        // land, giving 0 for landscape and 90 for portrait.
        return when (EBuildModel.modelStr to cameraId) {
            ROCK_CHIP_3399 to CAMERA_FACING_BACK,
            ROCK_CHIP to CAMERA_FACING_BACK -> 180
            else -> if (land) 0 else 90
        }
    }

    /**
     * 主要是给予rock芯片摄像头,需要旋转180度
     */
    fun processImageOrientationAdapter(cameraId: Int): Int {
        return when (EBuildModel.modelStr to cameraId) {

            // Unlike cameraDisplayOrientationAdapter, ROCK_CHIP_3399 gets 180 here for the front
            // camera, while its back camera falls to the land-based default.
            ROCK_CHIP_3399 to CAMERA_FACING_FRONT,
            ROCK_CHIP to CAMERA_FACING_BACK -> 180
            else -> {
                if (land) 0 else 90
            }
        }
    }

    /**
     * 坐标有时需要被镜像处理
     */
    fun coordinateNeedMirrorForBackCamera(configCameraId: Int) =
        when (EBuildModel.modelStr) {
            // Result is true only for the back camera on models other than ROCK_CHIP_3399;
            // ROCK_CHIP_3399 always gives false.
            ROCK_CHIP_3399 -> false
            //后置mirror==true
            else -> configCameraId == CAMERA_FACING_BACK
        }
}
