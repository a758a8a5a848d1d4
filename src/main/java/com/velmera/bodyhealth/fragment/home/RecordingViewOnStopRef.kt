/*
 * Get and set access to the fragment's recordingView field. set replaces the field on the fragment
 * itself.
 */
package com.velmera.bodyhealth.fragment.home

import com.velmera.bodyhealth.customview.recording.RecordingView

class RecordingViewOnStopRef(private val fragment: HomeFragment) {
    fun get(): RecordingView = fragment.recordingView
    fun set(value: RecordingView) {
        fragment.recordingView = value
    }
}
