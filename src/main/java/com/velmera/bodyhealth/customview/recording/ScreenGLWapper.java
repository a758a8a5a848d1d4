/*
 * Carries the EGL display, config, context and surface together with a GL program id and its three
 * locations as public fields. It has no behavior, and users set and read the fields directly.
 */
package com.velmera.bodyhealth.customview.recording;

import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public class ScreenGLWapper {
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public int drawProgram;
    public int drawTextureLoc;
    public int drawPostionLoc;
    public int drawTextureCoordLoc;
}
