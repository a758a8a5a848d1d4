/*
 * Top-level helpers for PhysiologyData: a shared empty default, Gson parsing that returns null on
 * any exception, a random sample generator, and jsonTest, which prints a serialised sample and a
 * parse of hand-written JSON.
 */
package com.lanrivo.lionel.physiology.http.bean

import android.util.Log

import com.google.gson.Gson

import kotlin.random.Random

/**
 * Empty lists and a PhysiologyDataX whose fields all stay -1, so isInvalidData is true and
 * needUpdateSnr is false.
 */
val defaultPhysiologyData = PhysiologyData(mutableListOf(), PhysiologyDataX(), mutableListOf())

/**
 * Logs the raw JSON at debug level, then parses it; malformed input or any other exception yields
 * null.
 */
fun convertToPhysiologyDataFromJsonStr(jsonStr :String): PhysiologyData? {
    return try {
        Log.d("reejee心问1:",jsonStr.toString())
        Gson().fromJson<PhysiologyData>(jsonStr, PhysiologyData::class.java)
    }catch (e :Exception) {
        null
    }
}

/**
 * Makes three fatigue values in [0,1), integer vitals in 0..99 and double vitals in [0,100).
 */
fun randomPhysiologyData(): PhysiologyData {
    val fatigueList = mutableListOf<FatigueData>().apply {
        for (index in 0 until 3) {
            add(FatigueData(Random.nextDouble(1.0)))
        }
    }
    val physiologyData = PhysiologyDataX(
        Random.nextInt(100),
        Random.nextInt(100),
        Random.nextInt(100),
        Random.nextDouble(100.0),
        Random.nextDouble(100.0),
        Random.nextDouble(100.0)
    )

    val snrList = mutableListOf<SNRData>().apply {
        // The upper bound is exclusive, so one to four SNR entries are made, valued 0.0, 1.0 and
        // so on. Three entries average 1.0 and give snrLevel 5; one entry averages 0.0 and gives
        // 4.
        val snrSize = Random.nextInt(1, 5)
        for (i in 0 until snrSize) {
            add(SNRData(i.toDouble()))
        }
    }

    return PhysiologyData(fatigueList, physiologyData, snrList)
}

fun jsonTest() {
    val expect = PhysiologyData(
        mutableListOf<FatigueData>().apply {
            for (index in 0 until 3) {
                add(FatigueData(index.toDouble()))
            }
        },
        PhysiologyDataX(1,2,3,4.0,1.0,2.0),
        mutableListOf<SNRData>().apply {
            for (index in 0 until 5) {
                add(SNRData(index.toDouble()))
            }
        }
    )
    // Serialises three fatigue values (0 to 2) and five SNR values (0 to 4) to show the JSON key
    // names.
    val json1 = Gson().toJson(expect, PhysiologyData::class.java)
    println(json1)

    // The empty PhysiologyData object parses to a PhysiologyDataX with all -1 fields. Every
    // constructor parameter has a default, so Kotlin adds a no-argument constructor that Gson can
    // call.
    val json2 = "" +
            "{\n" +
                "\t\"FatigueData\": [\n" +
                    "\t\t{\n" +
                        "\t\t\t\"fatigue\": 0.33\n" +
                    "\t\t},\t\t\n" +
                    "\t\t{\n" +
                        "\t\t\t\"fatigue\": 0.33\n" +
                    "\t\t},\n" +
                    "\t\t{\n" +
                        "\t\t\t\"fatigue\": 0.33\n" +
                    "\t\t},\n" +
                    "\t\t{\n" +
                        "\t\t\t\"fatigue\": 0.33\n" +
                    "\t\t}\n" +
                "\t],\n" +
                "\t\"SNRData\": [\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"SNR\": -3.07\n" +
                "\t\t}\n" +
                "\t],\n" +
                "\t\"PhysiologyData\": {\n" +
                "\t}\n" +
            "}"

    // For this input, fatigueAverage returns "0.33" and snrLevel returns 3.
    val result = Gson().fromJson<PhysiologyData>(json2, PhysiologyData::class.java)

    println(result.toString())
}
