/*
 * Carries one Double field, SNR, as an immutable data class.
 */
package com.lanrivo.lionel.physiology.http.bean

data class SNRData(
    val SNR:Double
)
