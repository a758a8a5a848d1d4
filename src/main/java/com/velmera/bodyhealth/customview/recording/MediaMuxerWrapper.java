/*
 * Wraps one MediaMuxer shared by the audio and video encoder threads, each calling drain with its
 * own encoder. addTrack and write are synchronized, so track registration, the muxer start and
 * sample writes never interleave. getTimeUs gives both encoders timestamps on one clock measured
 * from construction. stop must run once at the end: it stops the muxer only if it ever started,
 * and always releases it.
 */
package com.velmera.bodyhealth.customview.recording;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.IOException;

/**
 * One MP4 file written from the video and audio encoders; it starts once every expected track is added, and
 * samples that come earlier are dropped.
 */
public class MediaMuxerWrapper {
    private final MediaMuxer muxer;
    private final int trackCount;
    /**
     * Taken when the wrapper is constructed, so timestamps begin near zero.
     */
    private final long startNs = System.nanoTime();
    private int addedTracks;
    private boolean started;

    public MediaMuxerWrapper(String path, int trackCount, int rotation) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(rotation);
        this.trackCount = trackCount;
    }

    /**
     * Presentation time since the recording began, shared by both tracks.
     */
    public long getTimeUs() {
        // For example, 2.5 s after construction gives 2500000 µs.
        return (System.nanoTime() - startNs) / 1000;
    }

    /**
     * Moves what the encoder has ready into the file and returns the encoder's track, -1 while not yet known.
     */
    public int drain(MediaCodec encoder, int track) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // A timeout of 0 polls without waiting, so drain returns as soon as the encoder has
            // nothing ready.
            int index = encoder.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return track;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // An encoder reports its output format before its first data buffer, so the track
                // is known before samples arrive.
                track = addTrack(encoder);
            } else if (index >= 0) {
                // Codec config buffers are skipped because the muxer gets that data from the
                // format passed to addTrack.
                if (track >= 0 && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    write(track, encoder, index, info);
                }
                // Every dequeued buffer is released, written or not, so the encoder can reuse it.
                encoder.releaseOutputBuffer(index, false);
            }
        }
    }

    private synchronized int addTrack(MediaCodec encoder) {
        int track = muxer.addTrack(encoder.getOutputFormat());
        // The muxer starts with the last expected track; trackCount 2 waits for both audio and
        // video.
        if (++addedTracks == trackCount) {
            muxer.start();
            started = true;
        }
        return track;
    }

    private synchronized void write(int track, MediaCodec encoder, int index, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(track, encoder.getOutputBuffer(index), info);
        }
    }

    public synchronized void stop() {
        if (started) {
            muxer.stop();
        }
        started = false;
        muxer.release();
    }
}
