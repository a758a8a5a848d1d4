/*
 * Holds one fatigue reading, which Gson fills from the JSON key "fatigue".
 */
package com.lanrivo.lionel.physiology.http.bean

data class FatigueData(
    val fatigue: Double
)
