/*
 * Timer task run when recording begins. It sets isShowProgress, toggles the recording view, posts
 * the empty RecordingStartedUiAction through runOnUi, and plays a voice prompt.
 */
package com.velmera.bodyhealth.fragment.home

import android.util.Log
import com.lanrivo.lionel.z.util.runOnUi
import com.velmera.bodyhealth.R
import java.util.TimerTask

class RecordingStartTask(private val fragment: HomeFragment) : TimerTask() {
    override fun run() {
        fragment.isShowProgress = true
        fragment.recordingView.startOrStop()
        runOnUi { RecordingStartedUiAction() }
        Log.d("homeFragment", " 录制成功。。。")
        fragment.play(R.raw.voice15)
    }
}
