/*
 * Keeps one camera helper for the whole process, bound to an activity and a texture view, and
 * drives it from lifecycle events: ON_START starts the camera and ON_STOP releases it. init builds
 * the helper, starts it at once if the owner is already started, and passes each preview frame to
 * the caller with the view's current bitmap and scale factor. submitGestureListener stores the
 * scale-gesture objects; it must run before setScaleListener or getGetScaleGestureListener, which
 * otherwise throw. Methods that read mCamera need init to have run first.
 */
package com.lanrivo.lionel.z.camera1

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.Camera
import android.util.Log
import android.view.ScaleGestureDetector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lanrivo.lionel.z.camera1.view.AutoFitTextureView
import com.lanrivo.lionel.z.camera1.log
import com.talrivik.z.config.ConfigManager

object Camera1Manager : LifecycleObserver {
  private lateinit var mCamera: CameraHelper

  private var activity: Activity? = null

  private var surface: AutoFitTextureView? = null

  /**
   * Records whether ON_START has arrived, so that init called after start still starts the camera;
   * onStop sets it back to INITIALIZED.
   */
  private var state: Lifecycle.State = Lifecycle.State.INITIALIZED

  var cameraHelperInitSuccessListener: ((CameraHelper) -> Unit)? = null

  var cameraChangedCallback: () -> Unit = {}

  private var mScaleDetector: ScaleGestureDetector? = null
  private var scaleValueNotifyInstance: AutoFitTextureView.ScaleValueNotify? = null

  fun getCurrentCameraId(): Int {
    return ConfigManager.cameraId
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  @Synchronized
  fun onStart() {
    state = Lifecycle.State.STARTED
    log("Camera1Manager life cycle  ON_START")

    // Lifecycle events can arrive before init; in that case init starts the camera instead.
    if (this::mCamera.isInitialized) {
      mCamera.start()
    }

  }


  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  @Synchronized
  fun onStop() {
    log("Camera1Manager life cycle  ON_STOP")
    state = Lifecycle.State.INITIALIZED

    if (this::mCamera.isInitialized) {
      mCamera.releaseCamera()
    }
    // Clears the config's camera-change hook by replacing it with an empty lambda.
    ConfigManager.cameraChanged = { }
  }



  @Synchronized
  fun init(
    activity: Activity, surface: AutoFitTextureView,
    callback: (ByteArray, Bitmap, width: Int, height: Int, scaleFactor: Float) -> Unit
  ) {
    // Each call builds a new helper and replaces the previous reference.
    mCamera = CameraHelper(activity, surface)
    this.activity = activity
    this.surface = surface

    if (state == Lifecycle.State.STARTED) {
      mCamera.start()
    }

    cameraHelperInitSuccessListener?.invoke(mCamera)

    mCamera.addCallBack(object : CameraHelper.CallBack {
      override fun onPreviewFrame(data: ByteArray, previewWidth: Int, previewHeight: Int) {

        // The !! throws if the view has no bitmap yet.
        val bitmap: Bitmap = surface.bitmap!!
        val f: Float = surface.getmScaleFactor()

        callback.invoke(data, bitmap, previewWidth, previewHeight, f)
      }

      override fun onFaceDetect(faces: ArrayList<RectF>) {
      }


      override fun onTakePic(data: ByteArray) {

      }

    })
  }

  fun getCameraInfo(): Camera.CameraInfo {
    return mCamera.cameraInfo
  }

  fun getCameraPreviewFrameRate(): Int {
    return mCamera.previewFrameRate
  }

  /**
   * Tells the caller whether a second camera exists, then switches cameras and fires
   * cameraChangedCallback.
   */
  private fun cameraChanged(callback: (hasTwoCamera: Boolean) -> Unit) {
    mCamera.hasTwoCamera()
    callback(mCamera.hasTwoCamera())
    mCamera.exchangeCamera()
    Log.i("zc", "Camera1Manager cameraChanged: aaaaaaaa")
    cameraChangedCallback()

  }


  fun setScaleListener(scaleListener: AutoFitTextureView.IScaleValue) {
    if (scaleValueNotifyInstance == null) {
      throw IllegalStateException("scaleValueNotifyInstance 不能为null,需要先进行被实例化!!")
    }
    scaleValueNotifyInstance?.setScaleChangedListener(scaleListener)

  }

  fun getGetScaleGestureListener(): ScaleGestureDetector {
    if (mScaleDetector == null) {
      throw IllegalStateException(" 手势监听还没有被初始化,请检查问题!!!")
    }
    return mScaleDetector!!
  }


  fun submitGestureListener(
    scaleGesture: ScaleGestureDetector,
    scaleValueNotifyInstance: AutoFitTextureView.ScaleValueNotify
  ) {
    this.mScaleDetector = scaleGesture
    this.scaleValueNotifyInstance = scaleValueNotifyInstance


  }

  /**
   * Does nothing until submitGestureListener has supplied a notifier.
   */
  fun updateScaleValue(scaleValue: Float) {

    scaleValueNotifyInstance?.setScaleValue(scaleValue)

  }
}
