// Stand-in for TengineKit's FaceLandmarkInfo: the 212 landmarks of one face.
package com.tenginekit.face;

import com.tenginekit.model.TenginekitPoint;

import java.util.List;

public class FaceLandmarkInfo {
    public final List<TenginekitPoint> landmarks;

    FaceLandmarkInfo(List<TenginekitPoint> landmarks) {
        this.landmarks = landmarks;
    }
}
