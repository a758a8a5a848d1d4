/*
 * Small helpers: posting blocks to the main thread through one shared Handler, converting lists
 * and arrays, boxing a ByteArray into a list, and finding the largest of several numbers, where
 * each maximal function throws IllegalStateException when given no arguments.
 */
@file:JvmName("KotlinSyntaxSugar")

package com.lanrivo.lionel.z.util

import android.os.Handler
import android.os.Looper

/**
 * Bound to the main Looper, so every runOnUi block runs on the UI thread after its delay.
 */
private val handler = Handler(Looper.getMainLooper())

fun runOnUi(delay: Long = 0, block: () -> Unit) {
    handler.postDelayed(block, delay)
}

fun <T : Any> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

fun <T : Any> toArrayList(array: Array<T>): List<T> {
    return array.toList()
}

fun ByteArray.toMutableList(): MutableList<Byte> {
    val mutableList = ArrayList<Byte>(size)
    this.forEach {
        mutableList.add(it)
    }
    return mutableList
}


/**
 * @throws IllegalStateException
 */
fun maximalInt(vararg num: Int): Int {
    check(num.isNotEmpty()) { "how compare without data ???" }
    // Starting from the first element lets the loop compare it with itself harmlessly; for (3, 7,
    // 5) the result is 7.
    var max = num[0]
    for (value in num) {
        max = Math.max(value, max)
    }
    return max
}

fun maximalFloat(vararg num: Float): Float {
    check(num.isNotEmpty()) { "how compare without data ???" }
    var max = num[0]
    for (value in num) {
        max = Math.max(value, max)
    }
    return max
}

fun maximalDouble(vararg num: Double): Double {
    check(num.isNotEmpty()) { "how compare without data ???" }
    var max = num[0]
    for (value in num) {
        max = Math.max(value, max)
    }
    return max
}
