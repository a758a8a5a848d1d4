/*
 * Adds no members; it holds the same EGL fields as ScreenGLWapper.
 */
package com.velmera.bodyhealth.customview.recording;

public class MediaCodecGLWapper extends ScreenGLWapper {
}
