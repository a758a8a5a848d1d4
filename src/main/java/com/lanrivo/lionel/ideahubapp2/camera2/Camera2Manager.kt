/*
 * Drives a Camera2Helper preview from an activity lifecycle. The preview starts once ON_START has
 * fired and init has supplied a texture view, whichever of the two comes second, and the camera is
 * released on ON_STOP. Every entry point is synchronized on the singleton, so lifecycle events and
 * init cannot interleave.
 */
package com.lanrivo.lionel.ideahubapp2.camera2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cs.camera.camera2.Camera2Helper
import com.lanrivo.lionel.z.camera1.log
import com.lanrivo.lionel.z.camera1.view.AutoFitTextureView

object Camera2Manager : LifecycleObserver {
    private lateinit var mCamera : Camera2Helper
    /**
     * Only STARTED and INITIALIZED are used here; onStop resets the value to INITIALIZED.
     */
    private var state: Lifecycle.State = Lifecycle.State.INITIALIZED

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Synchronized
    fun onStart() {
        state = Lifecycle.State.STARTED
        log("Camera2Manager life cycle  ON_START")
        showPreview()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    fun onStop() {
        log("Camera2Manager life cycle  ON_STOP")
        state = Lifecycle.State.INITIALIZED
        mCamera.releaseCamera()
    }

    private var activity: Activity? = null

    private var surface: AutoFitTextureView? = null

    @Synchronized
    fun init(activity: Activity, surface: AutoFitTextureView) {
        mCamera = Camera2Helper(activity, surface)
        this.activity = activity
        this.surface = surface
        // Covers init arriving after ON_START; in the other order, onStart starts the preview.
        if (state == Lifecycle.State.STARTED) {
            showPreview()
        }
    }

    private fun showPreview() {
        log("Camera2Manager showPreview !!!! state: $state " +
                " surface.isInitialized : ${surface != null}")
        // A non-null surface also means mCamera is assigned, because init sets mCamera before
        // surface.
        if (surface == null) {
            return
        }
        mCamera.start()
    }
}
