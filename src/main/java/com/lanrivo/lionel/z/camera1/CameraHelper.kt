/*
 * Opens the camera whose id Camera1Manager reports, configures it through CameraHelper2, previews
 * into the TextureView and hands every preview frame to each registered CallBack. When the
 * TextureView has no surface yet, start makes this helper its listener and runs again once the
 * surface is available. Destroying the surface releases the camera. start and releaseCamera are
 * synchronized and treat a non-null camera as open, so a repeated start does nothing.
 */
package com.lanrivo.lionel.z.camera1

import android.app.Activity
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import com.talrivik.z.hytapp.ui.record.CameraHelper2

/**
 * Camera1 预览: opens ConfigManager's camera on the TextureView and hands each NV21 preview frame to the callbacks.
 */
class CameraHelper(private val activity: Activity, private val surface: TextureView) : TextureView.SurfaceTextureListener {

    interface CallBack {
        fun onPreviewFrame(data: ByteArray, previewWidth: Int, previewHeight: Int)
        fun onFaceDetect(faces: ArrayList<RectF>)
        fun onTakePic(data: ByteArray)
    }

    private var camera: Camera? = null
    private var cameraId = Camera1Manager.getCurrentCameraId()
    private val callBacks = ArrayList<CallBack>()
    val cameraInfo = Camera.CameraInfo()
    var previewFrameRate = 0
        private set

    fun addCallBack(callBack: CallBack) {
        callBacks.add(callBack)
    }

    // Without a surface yet the camera opens once the TextureView reports one
    @Synchronized
    fun start() {
        if (camera != null) return
        val texture = surface.surfaceTexture ?: return run { surface.surfaceTextureListener = this }
        val helper = CameraHelper2().also { it.mCameraFacing = cameraId }
        Camera.getCameraInfo(cameraId, cameraInfo)
        camera = Camera.open(cameraId).apply {
            setDisplayOrientation(helper.setCameraDisplayOrientation(activity))
            helper.initParameters(this)
            val size = parameters.previewSize
            previewFrameRate = parameters.previewFrameRate
            setPreviewTexture(texture)
            // Preview size is captured once at open; callbacks added after start still get frames,
            // since the list is read per frame.
            setPreviewCallback { data, _ -> callBacks.forEach { it.onPreviewFrame(data, size.width, size.height) } }
            startPreview()
        }
    }

    @Synchronized
    fun releaseCamera() {
        camera?.apply {
            // The preview callback is cleared before stopping so no frame reaches a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun hasTwoCamera(): Boolean = Camera.getNumberOfCameras() > 1

    fun exchangeCamera() {
        if (!hasTwoCamera()) return
        releaseCamera()
        // Toggles between ids 0 and 1; the next start refreshes cameraInfo and previewFrameRate
        // for the new camera.
        cameraId = 1 - cameraId
        start()
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = start()

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        releaseCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
