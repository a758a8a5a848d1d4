package com.lanrivo.lionel.facedetect.view;

import android.view.ScaleGestureDetector;

/**
 * this class description : 手势识别能力接口，用于感知缩放变化
 */
public interface IGesture {
    /**
     * Implementers keep the detector and forward touch events to it.
     */
    void setGesture(ScaleGestureDetector detector);// 传入一个手势处理接口
}
