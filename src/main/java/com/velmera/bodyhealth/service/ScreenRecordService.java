package com.velmera.bodyhealth.service;

import android.os.Environment;

/**
 * Where the measurement video is recorded (the path RecordingView saves to), so that clearing the
 * data also removes the recording.
 */
public class ScreenRecordService {

    public static String mVideoPath = Environment.getExternalStorageDirectory().getPath() + "/live_save_video" + "emotion_video.mp4";
}
