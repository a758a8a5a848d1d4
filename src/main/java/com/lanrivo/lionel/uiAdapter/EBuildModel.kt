/*
 * Maps the running device to a known hardware profile. It joins Build.BRAND and Build.MODEL with
 * an underscore and matches the result exactly against each constant's string. Any device that
 * matches none becomes OTHER.
 */
package com.lanrivo.lionel.uiAdapter

import android.os.Build

enum class EBuildModel(val modelStr:String){
    SAN_FANG("alps_RuggedPadM16"),
    ROCK_CHIP("rockchip_rk3288"),
    ROCK_CHIP_3399("rockchip_rk3399-mid"),
    OTHER(""),;

    companion object{
        /**
         * Computed once, when the companion object is first loaded.
         */
        val modelStr_: String = "${Build.BRAND}_${Build.MODEL}"

        /**
         * Re-evaluated on every read, but always compares against the same cached modelStr_.
         */
        val modelStr: EBuildModel get() {
            return when (modelStr_){
                SAN_FANG.modelStr -> {
                    SAN_FANG
                }
                ROCK_CHIP_3399.modelStr -> {
                    ROCK_CHIP_3399
                }
                ROCK_CHIP.modelStr -> {
                    ROCK_CHIP
                }
                else -> {
                    OTHER
                }
            }
        }
    }
}
