/*
 * Contract for a camera video pipeline: prepare with a RecordConfig, then start, resize and stop
 * preview on a SurfaceTexture. Recording goes into a MediaMuxerWrapper, and size changes are
 * reported through IVideoChange.
 */
package com.velmera.bodyhealth.customview.recording;

import android.graphics.SurfaceTexture;

public interface IVideoCore {

    int OVERWATCH_TEXTURE_ID = 10;

    void setVideoChangeListener(IVideoChange videoChange);

    void startPreview(SurfaceTexture surfaceTexture, int visualWidth, int videoHeight);

    void updatePreview(int visualWidth, int videoHeight);

    void stopPreview(boolean releaseTexture);

    boolean destroy();

    void updateCamTexture(SurfaceTexture surfaceTexture);

    boolean startRecording(MediaMuxerWrapper mediaMuxerWrapper);

    boolean stopRecording();

    boolean prepare(RecordConfig config);

    void setCurrentCamera(int cameraId);
}
