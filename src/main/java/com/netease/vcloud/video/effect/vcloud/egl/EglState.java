/*
 * Holds the display, surface, context and config handles of one EGL setup as public fields, with
 * no behavior.
 */
package com.netease.vcloud.video.effect.vcloud.egl;

import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public class EglState {
    public EGLDisplay display;
    public EGLSurface surface;
    public EGLContext context;
    public EGLConfig config;
}
