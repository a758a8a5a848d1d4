/*
 * Vital signs from the response, where -1 in a field means no value was received.
 */
package com.lanrivo.lionel.physiology.http.bean

data class PhysiologyDataX(
    val heart_rate :Int = -1,
    val high_pressure :Int = -1,
    val low_pressure :Int = -1,
    val respiratory_rate :Double = -1.0,
    val sdnn :Double = -1.0,
    val spo2 :Double = -1.0
) {
    /**
     * True only when all six fields still hold -1; a single received value makes it false.
     */
    fun isInvalidData() = with(this) {
        heart_rate == -1 &&
                high_pressure == -1 &&
                low_pressure == -1 &&
                respiratory_rate == -1.0 &&
                sdnn == -1.0 &&
                spo2 == -1.0
    }

    /**
     * Prints hyphenated labels rather than the property names.
     */
    override fun toString(): String {
        return "PhysiologyDataX(heart-rate=$heart_rate, high-pressure=$high_pressure, low-pressure=$low_pressure, respiratory-rate=$respiratory_rate, sdnn=$sdnn, spo2=$spo2)"
    }
}
