/*
 * Applies one progress value to the home screen's circle progress bar. A value of 100 or more ends
 * the measurement: the timer stops, the started flag clears, physiologyManager stops, and the bar
 * resets to 0. So 100 shows as 0, while 57 shows as 57.
 */
package com.velmera.bodyhealth.fragment.home

import android.view.View
import com.talrivik.z.progressbar.CircleProgressBar
import com.velmera.bodyhealth.R
import com.velmera.bodyhealth.utils.LogUtils

class ProgressUpdate(
    private val fragment: HomeFragment,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        LogUtils.d("当前setProgress值 = ${value}")
        // A full progress stops the measurement and resets the bar
        val newProgress: Int = if (value >= 100) {
            fragment.stopTimer()
            LogUtils.d("模块停止工作------>>>>value = ${value}")
            fragment.isStartedStatus = false
            fragment.physiologyManager?.stop()
            0
        } else {
            value
        }
        fragment.progress = newProgress
        val view: View? = fragment.view
        // The bar is set only when the fragment still has a view and that view contains the bar.
        // Otherwise only fragment.progress changes.
        if (view != null && view.findViewById<View>(R.id.id_circle_progress_bar) != null) {
            fragment
                .view!!
                .findViewById<CircleProgressBar>(R.id.id_circle_progress_bar)
                .setProgress(fragment.progress)
        }
    }
}
