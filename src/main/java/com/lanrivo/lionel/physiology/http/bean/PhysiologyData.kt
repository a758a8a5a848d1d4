package com.lanrivo.lionel.physiology.http.bean

/**
 * Parsed physiology response whose property names match the JSON keys exactly, with helpers that
 * average the fatigue and SNR readings.
 */
data class PhysiologyData(
    val FatigueData: List<FatigueData>,
    val PhysiologyData: PhysiologyDataX,
    val SNRData: List<SNRData>
) {
    fun needUpdateSnr(): Boolean {
        return SNRData.isNotEmpty()
    }

    /**
     * Averages SNR and maps it to a level from 1 to 5. The closed ranges are tested in order, so a
     * boundary goes to the lower level: -4.0 gives 2. Eight readings of -3.07 give 3.
     */
    fun snrLevel(): Int {
        if (SNRData.isEmpty()) {
            throw IllegalStateException("必须先调用 [needUpdateSnr] 检测是否有必要更新!!!")
        }
        val averageSnr = SNRData.map { it.SNR }.reduce {acc, v -> acc + v }.div(SNRData.size)
        return when {
            averageSnr <= -5.0 -> 1
            averageSnr in -5.0..-4.0 -> 2
            averageSnr in -4.0..-3.0 -> 3
            else -> when {
                averageSnr in -3.0..0.5 -> 4
                else -> 5
            }
        }
    }

    /**
     * "-2.0" marks an empty list, which needUpdateFatigue checks once the string is parsed to a
     * float; four readings of 0.33 give "0.33".
     */
    fun fatigueAverage(): String {
        if (FatigueData.isEmpty()) {
            return "-2.0"
        }
        val averageFatigue = FatigueData.map { it.fatigue }.reduce {acc, v -> acc + v }.div(FatigueData.size)
        return String.format("%.2f", averageFatigue)
    }

    fun needUpdateFatigue(averageFatigue: Float): Boolean {
        return averageFatigue != -2.0f
    }
}
