/*
 * Singleton that must get the camera info and sensor helper through init before
 * getCameraOrientation is called; it combines the camera's mounting angle with the device
 * rotation.
 */
package com.lanrivo.lionel.facedetect;

import android.hardware.Camera;

/**
 * 根据相机安装角度和设备当前方向计算图像的旋转角度
 */
public class CameraEngine {
    private static final CameraEngine instance = new CameraEngine();
    // SensorEventUtil.orientation 0..3: upright, turned left, turned right, upside down
    private static final int[] DEVICE_DEGREES = {0, 90, 270, 180};
    private Camera.CameraInfo cameraInfo;
    private SensorEventUtil sensorEventUtil;

    public static CameraEngine getInstance() {
        return instance;
    }

    public void init(Camera.CameraInfo cameraInfo, SensorEventUtil sensorEventUtil) {
        this.cameraInfo = cameraInfo;
        this.sensorEventUtil = sensorEventUtil;
    }

    public int getCameraOrientation() {
        int degrees = DEVICE_DEGREES[sensorEventUtil.orientation];
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation + degrees) % 360;
        }
        // Back camera subtracts the device angle: mounted at 90 with the device turned left (90)
        // gives (90 - 90 + 360) % 360 = 0, where a front camera would give 180.
        return (cameraInfo.orientation - degrees + 360) % 360;
    }
}
