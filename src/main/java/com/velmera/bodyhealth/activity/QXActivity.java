/*
 * Records a front-camera video of fixed length and passes the file on. A tap on tv_next starts the
 * recorder on the camera that the surface callbacks already opened for preview. A main-thread
 * Runnable counts the seconds down on the same button and stops the recording at zero; the path
 * then goes to PayActivity and this screen closes. Camera, recorder and countdown are shared
 * fields, and release() tears all three down from every exit: pause, surface loss, a failed open,
 * a failed start or a failed stop.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.TitleHelp;

import java.io.File;
import java.io.IOException;

/**
 * 情绪视频录制: records a short video of the face with the front camera, then hands its path to
 * PayActivity as "filepath" for the project choice and upload.
 */
public class QXActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Countdown length in seconds; the tick stops recording once it has counted this down to zero.
     */
    private static final int RECORD_SECONDS = 30;
    private SurfaceView surfaceView;
    private TextView tvNext;
    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private String filePath;
    private int count;
    /**
     * Bound to the main looper so the tick can update tvNext directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: with count 30, the first tick one second after start shows "29s". The
            // thirtieth tick brings count to 0 and stops, so a recording lasts about 30 seconds.
            if (--count > 0) {
                tvNext.setText(count + "s");
                handler.postDelayed(this, 1000);
            } else {
                stopRecord();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxactivity);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        String title = SPManager.getInstance().getString("SP_TITLE");
        new TitleHelp(this).back().setTitle(title == null ? "情绪监测" : title);
        surfaceView = new SurfaceView(this);
        // The camera is opened from surfaceCreated, because the preview needs a surface holder
        // that already exists.
        surfaceView.getHolder().addCallback(this);
        ((LinearLayout) findViewById(R.id.llImage)).addView(surfaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A lost surface ends preview and any running recording; the camera opens again on the
        // next surfaceCreated.
        release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen discards an unfinished recording and frees the camera.
        release();
    }

    /**
     * Returns true when a previewing camera is ready. An already open camera is reused, so
     * startRecord can call this again without reopening.
     */
    private boolean openCamera() {
        if (camera != null) {
            return true;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The last front-facing camera found wins; when none reports front-facing, cameraId keeps
        // its earlier value, which starts as 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            return true;
        } catch (IOException | RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera cannot be opened; release()
            // also clears a half-opened camera.
            release();
            toast("摄像头打开失败");
            return false;
        }
    }

    private void startRecord() {
        if (!openCamera()) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        filePath = new File(dir, "QX_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The camera must be unlocked from this process before MediaRecorder can take it over
        // through setCamera.
        camera.unlock();
        recorder = new MediaRecorder();
        // Source and output format must be set before the encoder, size and output settings, and
        // prepare() must come last, or MediaRecorder throws IllegalStateException.
        recorder.setCamera(camera);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(640, 480);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        // Stored in the file as a 270 degree rotation hint for players; the frames themselves are
        // not rotated.
        recorder.setOrientationHint(270);
        recorder.setOutputFile(filePath);
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            toast("录制失败，请重试");
            return;
        }
        // The countdown starts only after start() succeeded, so a failed start leaves no tick
        // scheduled.
        count = RECORD_SECONDS;
        tvNext.setText(count + "s");
        handler.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; the
            // file is then not passed on.
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            toast("录制失败，请重试");
            return;
        }
        // stop() has already finalized the file; the camera and recorder are freed before the next
        // screen starts.
        release();
        startActivity(new Intent(this, PayActivity.class).putExtra("filepath", filePath));
        finish();
    }

    /**
     * Ends a recording that is still running (its file is not used) and frees the camera.
     */
    private void release() {
        // Cancels any pending tick, so a released recorder is never stopped again.
        handler.removeCallbacks(tick);
        tvNext.setText(R.string.start_detect);
        // The recorder is freed first, as it holds the unlocked camera.
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // recorder is non-null only while recording, so taps during a recording are ignored.
        if (v.getId() == R.id.tv_next && recorder == null) {
            startRecord();
        }
    }
}
