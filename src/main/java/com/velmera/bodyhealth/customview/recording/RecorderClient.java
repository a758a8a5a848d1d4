package com.velmera.bodyhealth.customview.recording;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;

/**
 * 录制客户端: the camera preview and its recording, with the microphone when allowed, to RecordConfig's save path.
 */
public class RecorderClient {
    private RecordConfig config;
    private VideoClient videoClient;
    private AudioClient audioClient;
    private MediaMuxerWrapper muxer;

    public boolean prepare(Context context, RecordConfig config) {
        this.config = config;
        videoClient = new VideoClient((Activity) context);
        audioClient = new AudioClient(context);
        return videoClient.prepare(config);
    }

    public void setVideoChangeListener(IVideoChange videoChange) {
        videoClient.setVideoChangeListener(videoChange);
    }

    public void startPreview(SurfaceTexture surfaceTexture, int width, int height) {
        videoClient.startPreview(surfaceTexture, width, height);
    }

    public void updatePreview(int width, int height) {
        videoClient.updatePreview(width, height);
    }

    public void stopPreview(boolean releaseTexture) {
        videoClient.stopPreview(releaseTexture);
    }

    public synchronized boolean startRecording() {
        if (muxer != null) return false;
        boolean withAudio = audioClient.prepare();
        try {
            muxer = new MediaMuxerWrapper(config.getSaveVideoPath(), withAudio ? 2 : 1, config.getRotation(videoClient.isFrontCamera()));
        } catch (Exception e) {
            Log.e("RecorderClient", "startRecording: " + e.getMessage());
            audioClient.stopAudio();
            return false;
        }
        if (!videoClient.startRecording(muxer)) {
            stopRecording();
            return false;
        }
        if (withAudio) audioClient.startAudio(muxer);
        return true;
    }

    public synchronized boolean stopRecording() {
        if (muxer == null) return false;
        videoClient.stopRecording();
        audioClient.stopAudio();
        try {
            muxer.stop();
        } catch (RuntimeException e) {
            Log.e("RecorderClient", "stopRecording: " + e.getMessage());
        }
        muxer = null;
        return true;
    }

    public void swapCamera() {
        videoClient.swapCamera();
    }

    public void destroy() {
        stopRecording();
        videoClient.destroy();
    }

    public VideoClient getVideoClient() {
        return videoClient;
    }

    public AudioClient getAudioClient() {
        return audioClient;
    }
}
