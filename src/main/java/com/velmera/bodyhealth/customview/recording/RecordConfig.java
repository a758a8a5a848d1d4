/*
 * Plain holder of recording settings, created by obtain and filled by setters. Every field starts
 * at zero, false or null until set, and only some fields have getters. getRotation turns a
 * camera's direction-mode bit flags into a turn in degrees.
 */
package com.velmera.bodyhealth.customview.recording;

/**
 * 录制参数
 */
public class RecordConfig {
    private boolean square;
    private int bitRate;
    private int videoFPS;
    private int videoGOP;
    private int renderingMode;
    private int defaultCamera;
    private int backCameraDirectionMode;
    private int frontCameraDirectionMode;
    private String saveVideoPath;

    /**
     * Returns a new instance on each call.
     */
    public static RecordConfig obtain() {
        return new RecordConfig();
    }

    public void setSquare(boolean square) {
        this.square = square;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setVideoFPS(int videoFPS) {
        this.videoFPS = videoFPS;
    }

    public int getVideoFPS() {
        return videoFPS;
    }

    /**
     * Seconds between key frames.
     */
    public void setVideoGOP(int videoGOP) {
        this.videoGOP = videoGOP;
    }

    public int getVideoGOP() {
        return videoGOP;
    }

    public void setRenderingMode(int renderingMode) {
        this.renderingMode = renderingMode;
    }

    public void setDefaultCamera(int defaultCamera) {
        this.defaultCamera = defaultCamera;
    }

    public int getDefaultCamera() {
        return defaultCamera;
    }

    /**
     * Direction modes: 16 turns the picture by 90 degrees, 32 by 180, 64 by 270; 1 mirrors it.
     */
    public void setBackCameraDirectionMode(int backCameraDirectionMode) {
        this.backCameraDirectionMode = backCameraDirectionMode;
    }

    public void setFrontCameraDirectionMode(int frontCameraDirectionMode) {
        this.frontCameraDirectionMode = frontCameraDirectionMode;
    }

    /**
     * The turn, in degrees, that the recorded video of this camera is played with.
     */
    public int getRotation(boolean frontCamera) {
        int mode = frontCamera ? frontCameraDirectionMode : backCameraDirectionMode;
        // The lowest set bit among 16, 32 and 64 wins, and other bits such as 1 are ignored. For
        // example, mode 17 gives 90, mode 96 gives 180 and mode 1 gives 0.
        return (mode & 16) != 0 ? 90 : (mode & 32) != 0 ? 180 : (mode & 64) != 0 ? 270 : 0;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public String getSaveVideoPath() {
        return saveVideoPath;
    }
}
