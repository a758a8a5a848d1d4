/*
 * Room entity holding one detection record: seven emotion scores, vital signs, a fatigue value, a
 * detect-time string and sjh. A null id on insert lets autoGenerate pick the key. The secondary
 * constructor is @Ignore'd, so Room builds rows with the primary one. It fills only emotion fields
 * and leaves fear and all vitals null.
 */
package com.valvirel.dblib.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class Emotion (
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var anger: Int?,
    var fear: Int?,
    var hate: Int?,
    var sad: Int?,
    var happy: Int?,
    var surprised: Int?,
    var calm: Int?,
    var heartRate: Int?,
    var diastolicPressure: Int?,
    var breathing: Int?,
    var systolicPressure: Int?,
    var hrv: Int?,
    var spo2: Int?,
    var fatigueDegree: Float?,
    var detectTime: String?,
    var sjh: String?) {

    /**
     * 情绪记录: anger and fear come as one value, kept in anger.
     */
    @Ignore
    constructor(happy: Int?, angerFear: Int?, sad: Int?, surprised: Int?, calm: Int?) :
            this(null, angerFear, null, null, sad, happy, surprised, calm, null, null, null, null, null, null, null, null, null)


    /**
     * The text is labelled "Person" and leaves out sjh.
     */
    override fun toString(): String {
        return "Person(id=$id, anger=$anger, fear=$fear, hate=$hate, sad=$sad, " +
                "happy=$happy, surprised=$surprised, calm=$calm, " +
                "heartRate=$heartRate, diastolicPressure=$diastolicPressure, breathing=$breathing, " +
                "systolicPressure=$systolicPressure, hrv=$hrv, spo2=$spo2, " +
                "fatigueDegree=$fatigueDegree, detectTime=$detectTime)"
    }
}
