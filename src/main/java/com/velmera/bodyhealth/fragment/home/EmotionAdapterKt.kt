/*
 * Holds the shared emotion tables that the default adapter reads, and updates them from an
 * EmotionState. Index i means the same emotion in nameMap, colorMap and emotionDataMap, and
 * updateEmotionAdapterData writes each field to the matching index. Writes are skipped unless some
 * value differs, and a real change rebinds every row.
 */
@file:JvmName("EmotionAdapterKt")

package com.velmera.bodyhealth.fragment.home

import android.graphics.Color
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows indices 4 to 10, seven rows, leaving the first four emotions out.
 */
val defaultEmotionAdapter = EmotionAdapter(
    IntRange(4, 10).toList()
)

/**
 * Every index from 0 to 10 starts at 10 until the first update.
 */
internal val emotionDataMap = ConcurrentHashMap(
    mapOf(
        0 to 10, 1 to 10, 2 to 10, 3 to 10, 4 to 10, 5 to 10,
        6 to 10, 7 to 10, 8 to 10, 9 to 10, 10 to 10,
    )
)

internal val nameMap =
    arrayOf("压力", "焦虑", "抑郁", "激动", "愤怒", "恐惧", "厌恶", "悲伤", "高兴", "惊讶", "平静")
internal val colorMap = arrayOf(
    Color.parseColor("#DE38FC"),
    Color.parseColor("#932675"),
    Color.parseColor("#1C759D"),
    Color.parseColor("#FA3839"),
    Color.parseColor("#AF090B"),
    Color.parseColor("#3F3B3A"),
    Color.parseColor("#1D2089"),
    Color.parseColor("#138BFB"),
    Color.parseColor("#E58384"),
    Color.parseColor("#E4481F"),
    Color.parseColor("#41F74D"),
)

fun updateEmotionAdapterData(emotionData: HomeViewModel.EmotionState) {
    if (!checkDataChanged(emotionData)) return // 数值没变
    Log.d("EZ", " updateEmotionAdapterData: emotionData: $emotionData")
    emotionDataMap[0] = emotionData.pressure
    emotionDataMap[1] = emotionData.anxiety
    emotionDataMap[2] = emotionData.depressed
    emotionDataMap[3] = emotionData.excite
    emotionDataMap[4] = emotionData.anger
    emotionDataMap[5] = emotionData.fear
    emotionDataMap[6] = emotionData.hate
    emotionDataMap[7] = emotionData.sorrow
    emotionDataMap[8] = emotionData.glad
    emotionDataMap[9] = emotionData.surprise
    emotionDataMap[10] = emotionData.calmness
    // Rebinds all rows so each reads its new value; RecyclerView expects this on the main thread.
    defaultEmotionAdapter.notifyDataSetChanged()
}

/**
 * True when any of the eleven values differs, e.g. only glad going from 30 to 40.
 */
private fun checkDataChanged(emotionData: HomeViewModel.EmotionState): Boolean {
    val isSame = emotionDataMap[0] == emotionData.pressure &&
            emotionDataMap[1] == emotionData.anxiety &&
            emotionDataMap[2] == emotionData.depressed &&
            emotionDataMap[3] == emotionData.excite &&
            emotionDataMap[4] == emotionData.anger &&
            emotionDataMap[5] == emotionData.fear &&
            emotionDataMap[6] == emotionData.hate &&
            emotionDataMap[7] == emotionData.sorrow &&
            emotionDataMap[8] == emotionData.glad &&
            emotionDataMap[9] == emotionData.surprise &&
            emotionDataMap[10] == emotionData.calmness
    return !isSame
}
