/*
 * A single-method callback; implementers receive a new width and height together.
 */
package com.velmera.bodyhealth.customview.recording;

/**
 * Told the camera's preview size, in pixels, whenever the camera starts.
 */
public interface IVideoChange {
    void onVideoSizeChanged(int width, int height);
}
