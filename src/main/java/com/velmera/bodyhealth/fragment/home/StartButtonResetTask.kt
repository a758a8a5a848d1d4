/*
 * Timer task that sets isShowProgress, clears the started state, and posts ResumeStartButtonAction
 * through runOnUi.
 */
package com.velmera.bodyhealth.fragment.home

import com.lanrivo.lionel.z.util.runOnUi
import java.util.TimerTask

class StartButtonResetTask(private val fragment: HomeFragment) : TimerTask() {
    override fun run() {
        fragment.isShowProgress = true
        fragment.isStartedStatus = false
        runOnUi { ResumeStartButtonAction(fragment)() }
    }
}
