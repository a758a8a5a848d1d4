/*
 * Maps a stored camera index to a facing: 0 is back and 1 is front. getInstance throws
 * IllegalStateException for any other index.
 */
package com.talrivik.z.config

enum class ECameraFacing(val index: Int) {
    CAMERA_FACING_FONT(1),//前置
    CAMERA_FACING_BACK(0);//后置

    companion object {
        fun getInstance(index: Int): ECameraFacing {
            return when (index) {
                0 -> CAMERA_FACING_BACK
                1 -> CAMERA_FACING_FONT
                else -> error("摄像头id  有问题?? index: $index")
            }
        }

    }

}
