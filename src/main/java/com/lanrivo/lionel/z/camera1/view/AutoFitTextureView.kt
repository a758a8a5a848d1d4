/*
 * Preview view whose zoom is pure view scaling: setScaleValue stores the factor, applies it to
 * scaleX and scaleY, and tells the one registered IScaleValue.
 */
package com.lanrivo.lionel.z.camera1.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 相机预览控件，可按缩放值放大预览画面
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    interface IScaleValue {
        fun initScaleValue(value: Float)
        fun updateScale(value: Float)
        fun beginScale()
        fun endScale()
    }

    interface ScaleValueNotify {
        fun setScaleChangedListener(listener: IScaleValue)
        fun setScaleValue(value: Float)
    }

    private var mScaleFactor = 1f
    private var scaleListener: IScaleValue? = null

    fun getmScaleFactor(): Float = mScaleFactor

    /**
     * For Camera1Manager.submitGestureListener: zooms this view about its centre, the camera itself is untouched.
     */
    val scaleValueNotify = object : ScaleValueNotify {
        override fun setScaleChangedListener(listener: IScaleValue) {
            scaleListener = listener
            // A new listener is told the current factor at once, so it starts in step with the
            // view; registering replaces any earlier listener.
            listener.initScaleValue(mScaleFactor)
        }

        override fun setScaleValue(value: Float) {
            mScaleFactor = value
            scaleX = value
            scaleY = value
            // The listener hears every change, including ones it asked for itself.
            scaleListener?.updateScale(value)
        }
    }
}
