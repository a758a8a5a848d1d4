/*
 * Rotates a semi-planar YUV420 frame 180° into a new array. It reverses the Y plane byte by byte,
 * then walks the interleaved chroma plane backwards two bytes at a time, keeping the order within
 * each pair.
 */
package com.lanrivo.lionel.z.ui.uiAdapter

/**
 * YUV420sp旋转数据180度
 * @param src: YUV数据
 * @param width： camera出来的数据宽度
 * @param height： camera出来的数据高度
 */
fun YUV420spRotate180(src: ByteArray, width: Int, height: Int): ByteArray {
    // src must hold at least width*height*3/2 bytes, and the pair walk assumes an even width.
    val des = ByteArray(width * height * 3 / 2)
    var n = 0
    for (j in height - 1 downTo 0) {
        for (i in width - 1 downTo 0) {
            des[n++] = src[width * j + i]
        }
    }
    var i = width * height
    for (j in (height shr 1) - 1 downTo 0) {
        for (k in width - 1 downTo 1 step 2) {
            // Example: width 4, height 2: i is 8, j is 0, k is 3 then 1, so pos 11 copies src[10],
            // src[11] and pos 9 copies src[8], src[9].
            val pos = width * j + i + k
            des[n++] = src[pos - 1]
            des[n++] = src[pos]
        }
    }
    return des
}
