// Stand-in for TengineKit's TenginekitPoint: one landmark position.
package com.tenginekit.model;

public class TenginekitPoint {
    public float X;
    public float Y;

    public TenginekitPoint(float x, float y) {
        X = x;
        Y = y;
    }
}
