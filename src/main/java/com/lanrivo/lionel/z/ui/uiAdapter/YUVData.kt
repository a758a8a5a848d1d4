/*
 * Holds one YUV frame with its width and height, passed back by DataAdapter.yuvDataAdapter.
 */
package com.lanrivo.lionel.z.ui.uiAdapter

/**
 * 存放YUV数据
 * @property data: YUV数据
 * @property width： YUV数据的宽
 * @property height： YUV数据的高
 */
data class YUVData(
    val data: ByteArray,
    val width: Int,
    val height: Int
) {
    /**
     * Overridden because a data class compares arrays by reference; with contentEquals, two frames
     * of equal bytes and sizes are equal even when they wrap different arrays.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as YUVData

        if (!data.contentEquals(other.data)) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash scans the whole array, matching equals, so its cost grows with frame size.
        var result = data.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
