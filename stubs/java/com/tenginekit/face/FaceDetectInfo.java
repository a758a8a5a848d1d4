// Stand-in for TengineKit's FaceDetectInfo: one detected face box, in output-image coordinates.
package com.tenginekit.face;

import android.graphics.Rect;

public class FaceDetectInfo {
    final int left;
    final int top;
    final int right;
    final int bottom;

    FaceDetectInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect asRect() {
        return new Rect(left, top, right, bottom);
    }
}
