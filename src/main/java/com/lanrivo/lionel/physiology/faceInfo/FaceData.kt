/*
 * Holds one face's forehead and nose rectangles and its eye and mouth landmark points. update
 * overwrites them in place under the instance lock. equals and hashCode compare the arrays by
 * content, so two instances with equal points match even when they hold different arrays.
 */
package com.lanrivo.lionel.physiology.faceInfo

import android.graphics.PointF
import android.graphics.Rect

/**
 * 人脸信息
 */
data class FaceData(
    var forehead: Rect,
    var nose: Rect,
    val eyePoints: Array<PointF>,
    val mouthPoint: Array<PointF>
) {

    /**
     * Copies points into the existing arrays element by element, so each input array must be no
     * longer than the stored one; shorter input leaves the trailing old points in place.
     */
    @Synchronized
    fun update(forehead: Rect, nose: Rect, eyePoints: Array<PointF>, mouthPoint: Array<PointF>) {
        this.forehead = forehead
        this.nose = nose
        for (index in eyePoints.indices) {
            this.eyePoints[index] = eyePoints[index]
        }
        for (index in mouthPoint.indices) {
            this.mouthPoint[index] = mouthPoint[index]
        }
    }

    /**
     * Declared in the body, so it takes no part in equals, hashCode, copy or the generated
     * toString.
     */
    var hasFaceData = true

    /**
     * Arrays are compared with contentEquals because a data class would otherwise compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceData

        if (forehead != other.forehead) return false
        if (nose != other.nose) return false
        if (!eyePoints.contentEquals(other.eyePoints)) return false
        if (!mouthPoint.contentEquals(other.mouthPoint)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = forehead.hashCode()
        result = 31 * result + nose.hashCode()
        result = 31 * result + eyePoints.contentHashCode()
        result = 31 * result + mouthPoint.contentHashCode()
        return result
    }

}
