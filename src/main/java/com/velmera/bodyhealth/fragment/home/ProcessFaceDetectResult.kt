/*
 * Handles a face count after a one-second delay. Zero faces, or more than one, stop the countdown
 * with a message. Exactly one face starts a measurement, unless physiologyManager reports that it
 * is already working, so repeated single-face results do not restart it.
 */
package com.velmera.bodyhealth.fragment.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.processFaceDetectResult(newNum: Int) {
    delay(1000L)
    when {
        newNum == 0 -> {
            // hasFace is cleared and the countdown stopped only when the work mode agrees to stop.
            if (HomeFragment.myWorkMode.questStopWork()) {
                hasFace = false
                stopCountdown("未检测到人脸")
            }
            return
        }

        newNum > 1 -> {
            if (HomeFragment.myWorkMode.questStopWork()) {
                hasFace = false
                stopCountdown("检测到多人!!")
            }
            return
        }

        // Only negative counts reach this branch, and they return without touching hasFace.
        newNum != 1 -> return
        else -> {
            hasFace = true
        }
    }

    if (physiologyManager?.isWorking() == true) {
        return
    }
    startCountDownJob()
    homeViewModel.initPhysiologyData()
    if (HomeFragment.myWorkMode.questStartWork()) {
        physiologyManager?.start(PhysiologyStartAction, homeViewModel.physiologyDataCallback)
    }
}
