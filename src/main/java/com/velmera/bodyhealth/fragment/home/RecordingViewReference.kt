package com.velmera.bodyhealth.fragment.home

import com.velmera.bodyhealth.customview.recording.RecordingView

/**
 * 录制视图引用类
 */
internal class RecordingViewReference(private val fragment: HomeFragment) {
    // Throws UninitializedPropertyAccessException while recordingView is not yet set
    fun get(): RecordingView = fragment.recordingView

    /**
     * Writes straight into the fragment's recordingView, so later get() calls return this
     * instance.
     */
    fun set(view: RecordingView) {
        fragment.recordingView = view
    }
}
