/*
 * Records mono 16-bit microphone audio at 44100 Hz and encodes it to AAC-LC at 64 kbit/s into a
 * MediaMuxerWrapper. Calls must come in order: prepare, then startAudio, then stopAudio. prepare
 * checks the permission, opens the AudioRecord and configures the encoder. startAudio starts both
 * and runs a thread that reads PCM, queues it to the encoder and drains encoded output into the
 * muxer. stopAudio ends that loop, waits for the thread and releases both; a failure in prepare
 * releases whatever was opened and returns false.
 */
package com.velmera.bodyhealth.customview.recording;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;

/**
 * The microphone of the recording, encoded to AAC into the MediaMuxerWrapper on its own thread.
 */
public class AudioClient {
    private static final int SAMPLE_RATE = 44100;
    private final Context context;
    private AudioRecord audioRecord;
    private MediaCodec encoder;
    private AudioBuff audioBuff;
    private Thread thread;
    /**
     * volatile so the loop thread sees the false written by stopAudio without other
     * synchronisation.
     */
    private volatile boolean recording;

    AudioClient(Context context) {
        this.context = context;
    }

    /**
     * Opens the microphone and the encoder; false without the permission or when either cannot be had.
     */
    boolean prepare() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Each read is at least 4096 bytes. A negative error code from getMinBufferSize also
        // yields 4096.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                // A failed AudioRecord does not throw by itself, so the state check routes it into
                // the catch and release path.
                throw new IllegalStateException("AudioRecord not initialized");
            }
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            Log.e("AudioClient", "prepare: " + e.getMessage());
            release();
            return false;
        }
        audioBuff = new AudioBuff(AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        return true;
    }

    void startAudio(MediaMuxerWrapper muxer) {
        encoder.start();
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(() -> {
            // Stays -1 until the muxer has seen this encoder's output format; each drain returns
            // the current value.
            int track = -1;
            while (recording) {
                int read = audioRecord.read(audioBuff.buff, 0, audioBuff.buff.length);
                int index = encoder.dequeueInputBuffer(10_000);
                if (index >= 0) {
                    ByteBuffer input = encoder.getInputBuffer(index);
                    // A negative read, which is an error code, counts as 0 bytes. Anything beyond
                    // the input buffer's remaining space is not queued.
                    int size = Math.min(Math.max(read, 0), input.remaining());
                    input.put(audioBuff.buff, 0, size);
                    // Timestamps come from the muxer's clock at queue time, so audio and video
                    // share one timeline.
                    encoder.queueInputBuffer(index, 0, size, muxer.getTimeUs(), 0);
                }
                // Draining in the same loop keeps encoded output from piling up inside the
                // encoder.
                track = muxer.drain(encoder, track);
            }
        }, "AudioClient");
        thread.start();
    }

    public void stopAudio() {
        // The loop ends after finishing its current pass; join waits for that before anything is
        // released.
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and release still runs afterwards.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        release();
    }

    private void release() {
        if (audioRecord != null) {
            // Stops only an active recording. release also runs from prepare's failure path, where
            // recording never began.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
    }
}
