/*
 * Saves one record of the latest face reading to the app database, and only when a face is
 * present. The record holds seven emotion scores, six physiology values, fatigue, the current time
 * formatted by simpleFormat, and the user's phone number. The value that insertPerson returns is
 * logged together with a second timestamp.
 */
package com.velmera.bodyhealth.fragment.home

import android.util.Log
import com.valvirel.dblib.DBManager
import com.velmera.bodyhealth.MyApplication
import com.velmera.bodyhealth.core.User
import java.util.Date

suspend fun HomeFragment.insertEmotionRecord() {
    if (!hasFace) return
    val dbManager: DBManager = MyApplication.getApp().dbManager
    // Throws a NullPointerException if `latestFaceData` is null once a face is present.
    val physiologyState: HomeViewModel.PhysiologyState = latestFaceData!!.physiologyState
    val emotionState: HomeViewModel.EmotionState = latestFaceData!!.emotionState

    // insertPerson takes positional arguments, so this order decides where each value is stored
    // (dbp comes before breath, and sbp after it). The returned count is only logged.
    Log.d(
        "homeFragment", "run: insert count--->" + dbManager.insertPerson(
            emotionState.anger, emotionState.fear,
            emotionState.hate,
            emotionState.sorrow,
            emotionState.glad,
            emotionState.surprise,
            emotionState.calmness,
            physiologyState.heartRate,
            physiologyState.dbp,
            physiologyState.breath,
            physiologyState.sbp,
            physiologyState.hrv,
            physiologyState.spo2,
            latestFaceData!!.fatigue,
            simpleFormat.format(Date()),
            User.phoneNum
        ) + " -->" + simpleFormat.format(Date())
    )
}
