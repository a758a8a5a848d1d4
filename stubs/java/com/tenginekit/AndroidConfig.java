// Stand-in for TengineKit's AndroidConfig: the frame sizes and functions KitCore is started with.
package com.tenginekit;

import java.util.EnumSet;

public class AndroidConfig {
    public enum Func { BlazeFace, Landmark }

    final EnumSet<Func> funcs = EnumSet.noneOf(Func.class);
    public int inputWidth;
    public int inputHeight;
    public int outputWidth;
    public int outputHeight;

    public static AndroidConfig create() {
        return new AndroidConfig();
    }

    /** Frames come from the camera; the stand-in takes no other source. */
    public AndroidConfig setCameraMode() {
        return this;
    }

    public AndroidConfig openFunc(Func func) {
        funcs.add(func);
        return this;
    }

    /** NV21, the only format the stand-in reads. */
    public AndroidConfig setDefaultInputImageFormat() {
        return this;
    }

    public AndroidConfig setInputImageSize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
        return this;
    }

    public AndroidConfig setOutputImageSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        return this;
    }
}
