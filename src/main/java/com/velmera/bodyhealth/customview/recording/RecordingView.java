/*
 * Connects a TextureView to a RecorderClient for camera preview and recording. The constructor
 * builds the save path, prepares the client from a fixed RecordConfig and then registers itself as
 * the surface listener. Surface callbacks start, resize and stop the preview, startOrStop toggles
 * recording, and onDestroy stops recording if it is running and then destroys the client. If
 * prepare fails, the client field is null, and the surface callbacks and onDestroy skip it.
 */
package com.velmera.bodyhealth.customview.recording;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.TextureView;
import android.widget.Toast;

import com.velmera.bodyhealth.core.User;

public class RecordingView implements TextureView.SurfaceTextureListener, IVideoChange {
    public static final String IS_SQUARE = "is_square";
    private Context mContext;
    protected TextureView mTextureView;
    protected String mSaveVideoPath = null;
    protected boolean mIsSquare = false;
    protected RecorderClient mRecorderClient;
    protected boolean started;
    protected Handler mainHandler;
    private RecordConfig recordConfig;

    public RecordingView(Context c, TextureView textureView) {
        mContext = c;
        mTextureView = textureView;
        // The external storage root followed by the two concatenated literals;
        // prepareStreamingClient later copies this path into the config, so it must be set first.
        mSaveVideoPath = Environment.getExternalStorageDirectory()
                .getPath() + "/live_save_video" + "emotion_video.mp4";
        started = false;
        // Runs before setSurfaceTextureListener, so surface callbacks always find the client
        // either prepared or already null.
        prepareStreamingClient();
        mTextureView.setKeepScreenOn(true);
        mTextureView.setSurfaceTextureListener(this);
    }

    public String getSaveVideoPath() {
        return mSaveVideoPath;
    }

    public void onDestroy() {
        if (mainHandler != null) {
            // Pending messages are cleared first, then recording is stopped only if startOrStop
            // left it running, then the client is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (started) {
            mRecorderClient.stopRecording();
        }
        if (mRecorderClient != null) {
            mRecorderClient.destroy();
        }
    }

    private void prepareStreamingClient() {
        mRecorderClient = new RecorderClient();
        recordConfig = RecordConfig.obtain();
        recordConfig.setSquare(mIsSquare);
        // A bit rate of 768000 bits per second at 20 frames per second.
        recordConfig.setBitRate(768000);
        recordConfig.setVideoFPS(20);
        // gop
        recordConfig.setVideoGOP(1);
        recordConfig.setRenderingMode(2);
        recordConfig.setDefaultCamera(User.INSTANCE.getCameraId());
        Camera.CameraInfo info = new Camera.CameraInfo();
        // One CameraInfo is reused for both cameras, so each orientation is read right after its
        // own call before the next call overwrites it. Only the back orientation affects the
        // config, choosing between two mode values by whether it equals 90. The front orientation
        // is only logged.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
        int frontDirection = info.orientation;
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        int backDirection = info.orientation;
        recordConfig.setBackCameraDirectionMode(
                (backDirection == 90 ? 16 : 64));
        recordConfig.setFrontCameraDirectionMode(17);
        Log.d("RecordingView", "frontDirection: " + frontDirection);
        Log.d("RecordingView", "backDirection: " + backDirection);
        recordConfig.setSaveVideoPath(mSaveVideoPath);
        boolean prepared = mRecorderClient.prepare(mContext, recordConfig);
        // On failure the client is dropped and a toast is shown; on success this object receives
        // the client's video size changes.
        if (!prepared) {
            mRecorderClient = null;
            Log.e("RecordingActivity", "prepare,failed!!");
            Toast.makeText(mContext, "StreamingClient prepare failed", Toast.LENGTH_LONG).show();
        } else {
            mRecorderClient.setVideoChangeListener(this);
        }
    }

    @Override
    public void onVideoSizeChanged(int w, int h) {
        Log.d("nininininini0", "" + w + h);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mRecorderClient != null) {
            Log.d("CameraHelper2",""+width+height);
            // Preview starts with the surface size, then the same size is applied again through
            // updatePreview.
            mRecorderClient.startPreview(surface, width, height);
            mRecorderClient.updatePreview(width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("nininininini2", "" + width + height);
        if (mRecorderClient != null) {
            mRecorderClient.updatePreview(width, height);
        }

    }

    /**
     * Unlike the size-changed callback, this restarts the preview through startPreview on the
     * given surface.
     */
    public void updatePreview(SurfaceTexture surface, int width, int height) {
        Log.d("nininininini3", "" + width + height);
        if (mRecorderClient != null) {
            mRecorderClient.startPreview(surface, width, height);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mRecorderClient != null) {
            mRecorderClient.stopPreview(true);
        }
        // Returning false means TextureView does not release the SurfaceTexture itself;
        // stopPreview is told to release the texture.
        return false;
    }

    /**
     * started flips whatever the client's start or stop returns, so onDestroy relies on this flag
     * to decide whether to stop recording.
     */
    public void startOrStop() {
        if (!started) {
            mRecorderClient.startRecording();
        } else {
            mRecorderClient.stopRecording();
        }
        started = !started;
    }

    public RecorderClient getRecorderClient() {
        return mRecorderClient;
    }

    public void swapCamera() {
        mRecorderClient.swapCamera();
    }

    /**
     * Stops only the client's audio source; video is left as it is.
     */
    public void stopAudio(){
        mRecorderClient.getAudioClient().stopAudio();
    }
}
