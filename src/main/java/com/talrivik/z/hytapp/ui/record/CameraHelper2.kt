/*
 * Chooses and applies legacy Camera preview settings for one camera: display rotation, preview
 * size, frame rate, focus mode and NV21 format. setCameraDisplayOrientation must run first,
 * because it stores the activity that getPreviewSize uses to measure the screen. initParameters
 * then turns a brand- or density-based target into the closest supported size, picks the closest
 * frame rate, and writes everything back to the camera.
 */
package com.talrivik.z.hytapp.ui.record

import android.app.Activity
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Surface
import com.lanrivo.lionel.z.camera1.log
import com.velmera.bodyhealth.core.User
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.NoSuchElementException
import kotlin.math.abs

class CameraHelper2 {

    /**
     * Set only by setCameraDisplayOrientation; reading it before then throws, and initParameters
     * catches and logs that.
     */
    private lateinit var mActivity: Activity
    /**
     * Assigned in initParameters once a size is chosen; reading it before then throws.
     */
    lateinit var bestPreviewSize: Camera.Size
        private set
    private lateinit var mParameters: Camera.Parameters
    /**
     * Camera index passed to Camera.getCameraInfo when computing orientation.
     */
    var mCameraFacing: Int = User.cameraId
    var mDisplayOrientation = 0

    //设置屏幕显示旋转角度
    fun setCameraDisplayOrientation(activity: Activity): Int {

        this.mActivity = activity
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(mCameraFacing, info) // 获取mCameraFacing方向的相机特征信息
        val rotation = activity.windowManager.defaultDisplay.rotation   // 屏幕旋转的角度
        var degrees = 0
        //获取屏幕方向与相机方向的差角,顺时针旋转0-360°,
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0     //屏幕竖直
            Surface.ROTATION_90 -> degrees = 90   //屏幕左侧翻转90
            Surface.ROTATION_180 -> degrees = 180 //屏幕反转180
            Surface.ROTATION_270 -> degrees = 270 //屏幕右侧翻转90
        }

        Log.d("CameraHelper2", "setCameraDisplayOrientation:-->$degrees ")
        // 如果是前置摄像头，则对 degrees 进行取反
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the clockwise sum is then mirrored. For example, sensor 270 at
            // ROTATION_0 gives 270, then (360-270)%360 = 90.
            mDisplayOrientation = (info.orientation + degrees) % 360  //顺时针计算
            mDisplayOrientation = (360 - mDisplayOrientation) % 360
        } //这里比较绕,因为是逆时针计算角度差,而相机相对的是顺时针排布, 计算角度与相机排布顺序相反,
        else mDisplayOrientation = (info.orientation - degrees + 360) % 360
        log("CameraHelper2屏幕的旋转角度 : $rotation")
        log("CameraHelper2setDisplayOrientation(result) : $mDisplayOrientation")
        return mDisplayOrientation
    }


    fun getPreviewFrameRate(): Int {

        if (Build.MODEL == "RuggedPadM16") {

        }
        return 30
    }

    fun getPreviewSize(): Size {

        val dm = DisplayMetrics()
        mActivity.windowManager.defaultDisplay.getRealMetrics(dm)
        val densityDpi = dm.densityDpi
        val widthPixels = dm.widthPixels
        val heightPixels = dm.heightPixels
        Log.i("CameraHelper2", "屏幕分辨率: $densityDpi 屏幕尺寸宽：$widthPixels 屏幕尺寸高： $heightPixels")

        // Brand checks are exact, case-sensitive matches and take priority over density. Otherwise
        // densityDpi 440 gives 720x720, 360 gives 560x560 and 240 gives 480x480.
        return when {
            Build.BRAND == "HUAWEI" -> {
                Size(720, 720)
            }
            Build.BRAND == "Redmi" -> {
                Size(960, 720)
            }

            Build.BRAND == "xiaomi" -> {
                Size(640, 640)
            }

            densityDpi >= 400 -> {
                Size(720, 720)
            }
            densityDpi >= 320 -> {
                Size(560, 560)
            }
            else -> {
                Size(480, 480)
            }
        }
    }


    fun initParameters(camera: Camera) {
        // Any failure here, including an empty size list or an unset activity, is only logged, and
        // the camera keeps its previous parameters.
        try {
            mParameters = camera.parameters
            mParameters.previewFormat = ImageFormat.NV21
            val formatlist = mParameters.supportedPreviewFormats
            for (f in formatlist) {
                Log.i(
                    "CameraHelper2",
                    "CameraHelper initParameters: format: " + Integer.toHexString(f)
                )
            }
            // getPreviewSize re-reads the display metrics on each of its calls here.
            val size = getBestSize2(
                getPreviewSize().width,
                getPreviewSize().height, mParameters.supportedPreviewSizes
            )
            bestPreviewSize = size
            Log.d(
                "CameraHelper2",
                "initParameters:PREVIEW_WIDTH:" + getPreviewSize().width + ", previewHeight: " + getPreviewSize().height + "  width: " + size.width + ", height: " + size.height
            )
            mParameters.setPreviewSize(size.width, size.height)
            val bestPreviewFrame = getBestPreviewFrame(
                getPreviewFrameRate(),
                mParameters.supportedPreviewFrameRates
            )
            mParameters.previewFrameRate = bestPreviewFrame
            val frameRates = mParameters.supportedPreviewFrameRates
            for (i in frameRates) {
            }
            // Continuous-picture focus is set only if the camera lists it; otherwise the focus
            // mode is left as it was.
            if (isSupportFocus(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                mParameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }

            // Changes made to mParameters take effect only when they are written back here.
            camera.parameters = mParameters
        } catch (e: Exception) {
            Log.d("CameraHelper2", "initParameters: message: " + e.message)
            e.printStackTrace()
        }

    }

    /**
     * Returns the first supported rate with the smallest distance from the target. For example,
     * target 30 with [25, 35] returns 25, because ties keep the earlier entry. An empty list
     * throws.
     */
    private fun getBestPreviewFrame(targetFrame: Int, supports: List<Int>): Int {
        if (supports.isEmpty()) throw IllegalStateException("不支持任何预览帧 !!不可能的吧,检查下原因.")
        var bestIndex = 0
        var diffValue = Integer.MAX_VALUE
        var diff = 0
        supports.forEachIndexed { index, value ->
            diff = abs(targetFrame - value)
            if (diff < diffValue) {
                bestIndex = index
                diffValue = diff
            }
            Log.i("CameraHelper2", "CameraHelper initParameters:  frame: $value")
        }
        Log.i("CameraHelper2", "CameraHelper initParameters:  best frame: ${supports[bestIndex]}")
        return supports[bestIndex]
    }

    /**
     * 查询相机支持的对焦模式
     * */
    private fun isSupportFocus(focus: String): Boolean {
        var isSupport = false
        // Reads mParameters, so it works only after initParameters has assigned it.
        val listFocus = mParameters.supportedFocusModes
        listFocus.forEach {
            if (it == focus) {
                isSupport =
                    true
            }
            log("CameraHelper2相机支持的对焦模式： $it")
        }

        return isSupport
    }

    /**
     * Chooses the width first, then the height among sizes of that width, each by smallest
     * absolute difference, with earlier entries winning ties. For example, target 720x720 over
     * 1280x720, 720x480, 720x720 gives width 720, then heights 480 and 720 give 720x720. An empty
     * list throws at index 0.
     */
    private fun getBestSize2(targetWidth: Int, targetHeight: Int, sizeList: List<Camera.Size>): Camera.Size {

        var bestWidth = sizeList[0].width

        for (size in sizeList) {
            if (abs(size.width - targetWidth) < abs(bestWidth - targetWidth)) {
                bestWidth = size.width

            }

            log("CameraHelper2Camera_getSize 系统支持的尺寸 : ${size.width} * ${size.height}")

            // Append line to the txt file
            val filepath = Environment.getExternalStorageDirectory().absolutePath
            // Each supported size is appended, with brand and model, as a line in size.txt in the
            // AAAA folder on external storage, so the file grows on every call.
            val dir = File(filepath, "AAAA")
            if (!dir.exists()) dir.mkdirs()
            writeTxtFile(
                "手机厂商信息： ${Build.BRAND}_${Build.MODEL}  系统支持的尺寸 : ${size.width} * ${size.height} ",
                dir.absolutePath + "",
                "size.txt",
                true
            )

        }

        val sizeList2 = sizeList.filter {
            it.width == bestWidth
        }

        var bestHeight = sizeList2[0].height

        for (size in sizeList2) {
            if (abs(size.height - targetHeight) < abs(bestHeight - targetHeight)) {
                bestHeight = size.height
            }
        }

        log("CameraHelper2Camera_getSize  目标尺寸 ：$targetWidth * $targetHeight")
        log("CameraHelper2Camera_getSize  最优尺寸 ：$bestWidth * $bestHeight")

        Log.d("CameraHelper2", "手机厂商:${Build.BRAND}_${Build.MODEL}  目标尺寸Width*Height: $targetWidth * $targetHeight")

        // bestHeight always comes from an element of sizeList2, so this loop returns before the
        // throw below.
        for (size in sizeList2) {
            if (size.height == bestHeight) {
                return size
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * 写入文件
     */
    fun writeTxtFile(content: String, filePath: String, fileName: String, append: Boolean): Boolean {
        // 每次写入时，都换行写
        val strContent = content + "\n"
        val file = File(filePath + "/" + fileName)
        // Write failures are only printed and are not passed on to the caller.
        try {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val writer = FileWriter(filePath + "/" + fileName, append)
            writer.append(strContent)
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return true
    }
}
