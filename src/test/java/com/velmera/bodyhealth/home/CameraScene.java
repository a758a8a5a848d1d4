/*
 * Simulates the camera hardware and the scene before it for Robolectric tests. installCameras
 * registers two cameras, and the OpenedCamera shadow remembers the Camera the app opens. frame()
 * builds NV21 frames at that camera's preview size and pushes them through its preview callback,
 * storing each one for the Preview shadow, whose getBitmap renders the last frame's luma. show()
 * is the driving loop, and the static frame fields are shared between it and getBitmap, which
 * relies on a frame having been fed first.
 */
package com.velmera.bodyhealth.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextureView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The device and what is in front of it: a back and a front camera; a bright face on a dark background whose
 * brightness beats at 72 a minute, fed in real time as NV21 frames through the shadowed camera that the app opened
 * and shown on the preview TextureView.
 */
public final class CameraScene {
    /**
     * Beats per minute of the face's brightness; tests compare the measured heart rate with it.
     */
    static final int PULSE = 72;
    /**
     * Written by frame() and read by Preview.getBitmap; volatile makes each newly assigned array
     * visible to any reading thread.
     */
    private static volatile byte[] shown;
    private static int frameWidth, frameHeight;

    private CameraScene() {
    }

    /** Keeps the camera that the app opens last, so frames can be fed through it. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        private static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            // Delegates to ShadowCamera.open and keeps the result, replacing any camera opened
            // before.
            return last = ShadowCamera.open(cameraId);
        }
    }

    /** The preview: the view's picture is the luma of the last frame, scaled to the view. */
    @Implements(TextureView.class)
    public static class Preview extends ShadowTextureView {
        @Implementation
        protected Bitmap getBitmap() {
            byte[] frame = shown;
            // Only the first width*height bytes, the Y plane, are used. Each becomes a gray pixel,
            // with & 0xFF turning the signed byte into 0..255, so a face luma of 180 gives gray
            // 180.
            int[] argb = new int[frameWidth * frameHeight];
            for (int i = 0; i < argb.length; i++) {
                argb[i] = Color.rgb(frame[i] & 0xFF, frame[i] & 0xFF, frame[i] & 0xFF);
            }
            Bitmap bitmap = Bitmap.createBitmap(argb, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
            // The frame is scaled to the view's current size, whatever the preview size is.
            return Bitmap.createScaledBitmap(bitmap, realView.getWidth(), realView.getHeight(), true);
        }
    }

    static void installCameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Id 0 gets facing 0, the back camera, mounted at 90 degrees; id 1 gets facing 1, the
            // front camera, at 270.
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    static int openedCamera() {
        return ShadowCamera.getLastOpenedCameraId();
    }

    /** The platform's part when the view is shown: its surface becomes available to the listener. */
    static void surfaceAvailable(TextureView view) {
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // Calls the listener directly, as the platform would once the view is shown, using the
        // view's current size.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
    }

    /** Feeds about 20 frames a second, with or without the face, the main looper's clock keeping pace, until the condition holds. */
    static void show(boolean face, long maxMillis, BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        // The condition is checked before every frame, so no frame is fed if it already holds.
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            frame(face);
            // Each round moves looper time 50 ms and sleeps 40 ms of real time, so both clocks
            // advance at roughly 20 frames a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue("timed out", until.getAsBoolean());
    }

    private static void frame(boolean face) {
        Camera.Size size = OpenedCamera.last.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // NV21 is a full-size Y plane followed by interleaved V/U at quarter resolution, w*h*3/2
        // bytes; a 640x480 preview gives 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, 0, w * h, (byte) 20);
        // Background luma 20, and chroma 128 is neutral, so the picture is gray.
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        double t = System.currentTimeMillis() / 1000.0;
        // Luma swings 180±6 with a period of 60/72 s, about 0.83 s; at t = 0.2083 s the sine is 1
        // and the luma is 186.
        int luma = (int) Math.round(180 + 6 * Math.sin(2 * Math.PI * PULSE / 60 * t));
        // The face is the middle 40% in each direction; at 640x480 that is rows 144 to 335 and
        // columns 192 to 447.
        for (int y = h * 3 / 10; face && y < h * 7 / 10; y++) {
            Arrays.fill(nv21, y * w + w * 3 / 10, y * w + w * 7 / 10, (byte) luma);
        }
        // Size and frame are stored before the callback, so a getBitmap call made during it sees
        // this frame.
        frameWidth = w;
        frameHeight = h;
        shown = nv21;
        Shadow.<ShadowCamera>extract(OpenedCamera.last).invokePreviewCallback(nv21);
    }
}
