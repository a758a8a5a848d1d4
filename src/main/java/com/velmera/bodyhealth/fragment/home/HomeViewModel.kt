/*
 * A singleton view model gathers face-analysis results from two callbacks into one shared mutable
 * snapshot, and a polling loop publishes that snapshot to LiveData observers every 300 ms.
 * emotionCallback and physiologyDataCallback write into realtimeFaceData, init starts the loop,
 * and onDestroy cancels it. Fields default to -1 until a reading arrives.
 */
package com.velmera.bodyhealth.fragment.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrivo.lionel.erEmorion.ErManager
import com.lanrivo.lionel.physiology.http.bean.PhysiologyData
import com.lanrivo.lionel.z.util.maximalInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HomeViewModel : ViewModel() {

    data class PhysiologyState(
        val heartRate: Int = -1,
        val dbp: Int = -1,
        val breath: Int = -1,
        val sbp: Int = -1,
        val hrv: Int = -1,
        val spo2: Int = -1
    )

    data class EmotionState(
        val pressure: Int = -1,
        val anxiety: Int = -1,
        val depressed: Int = -1,
        val excite: Int = -1,
        val anger: Int = -1,
        val fear: Int = -1,
        val hate: Int = -1,
        val sorrow: Int = -1,
        val glad: Int = -1,
        val surprise: Int = -1,
        val calmness: Int = -1,
    ) {
        /**
         * Compares the result of maximalInt over the four negative scores with glad, and returns
         * it negated if it is larger, so the sign shows which side wins. For example, 70 against
         * glad 40 gives -70, and a tie returns glad.
         */
        val evaluate: Int
            get() {
                val maximalInt = maximalInt(anger, fear, hate, sorrow)
                return if (maximalInt > glad) {
                    maximalInt * -1
                } else {
                    glad
                }
            }
    }

    data class FaceAnalyzeData(
        var physiologyState: PhysiologyState = PhysiologyState(),
        var emotionState: EmotionState = EmotionState(),
        var snrLevel: Int = 0,
        var fatigue: Float = -1f
    )

    private var timerJob: Job? = null

    private val _liveData = MutableLiveData(FaceAnalyzeData())

    val liveData: LiveData<FaceAnalyzeData>
        get() = _liveData

    fun update(faceData: FaceAnalyzeData) {
        // Each tick posts the same realtimeFaceData instance rather than a copy, so observers see
        // a shared mutable object.
        _liveData.value = faceData
    }


    fun init() {
        // 每300ms更新一次数据
        timerJob = heartBeating()
    }

    private fun heartBeating(): Job {
        // The loop runs on MainScope, so assigning LiveData.value happens on the main thread, and
        // it only ends when the job is cancelled.
        return MainScope().launch {
            while (true) {
                delay(300)
                update(realtimeFaceData)
            }
        }
    }

    private val realtimeFaceData = FaceAnalyzeData()

    fun onDestroy() {
        timerJob?.cancel()
    }

    /**
     * Each probability is scaled by 100 and truncated, so 0.756 becomes 75. The four states the
     * emotion model does not supply are reset to -1 on every call.
     */
    val emotionCallback: (ErManager.MEmotion) -> Unit = {
        realtimeFaceData.emotionState = realtimeFaceData.emotionState.copy(
            pressure = -1,
            anxiety = -1,
            depressed = -1,
            excite = -1,
            anger = (100 * it.angry).toInt(),
            fear = (100 * it.fearful).toInt(),
            hate = (100 * it.disgusted).toInt(),
            sorrow = (100 * it.sad).toInt(),
            glad = (100 * it.happy).toInt(),
            surprise = (100 * it.surprised).toInt(),
            calmness = (100 * it.neutral).toInt()
        )
        Log.i("zc", "emotionCallback: ${"  happy: ${it.happy}"} ")

    }

    /**
     * Snr and fatigue change only when the data asks for it, and invalid readings leave the last
     * good physiology values in place.
     */
    val physiologyDataCallback: (PhysiologyData) -> Unit = {

        if (it.needUpdateSnr()) {
            realtimeFaceData.snrLevel = it.snrLevel()
        }
        Log.d("reejee:", it.needUpdateFatigue(it.fatigueAverage().toFloat()).toString())
        if (it.needUpdateFatigue(it.fatigueAverage().toFloat())){
            realtimeFaceData.fatigue = it.fatigueAverage().toFloat()
        }
            if (!it.PhysiologyData.isInvalidData()) {
                realtimeFaceData.physiologyState = realtimeFaceData.physiologyState.copy(
                    heartRate = it.PhysiologyData.heart_rate,
                    dbp = it.PhysiologyData.low_pressure,

                    breath = it.PhysiologyData.respiratory_rate.toInt(),
                    sbp = it.PhysiologyData.high_pressure,

                    hrv = it.PhysiologyData.sdnn.toInt(),
                    spo2 = it.PhysiologyData.spo2.toInt()
                )
        }
    }


    /**
     * 重置实时生理数据、信噪比等级和疲劳度
     */
    fun initPhysiologyData() {
        // Only the physiology, snr and fatigue values are cleared. The emotion state is kept.
        realtimeFaceData.physiologyState = PhysiologyState()
        realtimeFaceData.snrLevel = 0
        realtimeFaceData.fatigue = -1f
    }
}
