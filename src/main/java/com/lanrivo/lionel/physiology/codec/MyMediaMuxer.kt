/*
 * Writes one track into an MP4 file at outPath; call start, then writeFrame repeatedly, then
 * endwork, which stops the muxer, releases it and logs how many samples were written.
 */
package com.lanrivo.lionel.physiology.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.nio.ByteBuffer

class MyMediaMuxer(val format: MediaFormat, private val outPath: String) {
    private var canWiring = false
    private var mTrackIndex = 0
    /**
     * The muxer and its output file are created as soon as the object is constructed.
     */
    val mMuxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    var frameCount = 0L

    fun start() {
        mTrackIndex = mMuxer.addTrack(format)
        mMuxer.start()
        canWiring = true
    }

    fun writeFrame(encodedData: ByteBuffer, mBufferInfo: MediaCodec.BufferInfo) {
        // Frames that arrive before start, or after endwork, are dropped without writing.
        if (!canWiring) {
            return
        }
        mMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo)
        frameCount++
    }

    fun endwork() {
        // Cleared first so that later writeFrame calls return early.
        canWiring = false
        mMuxer.stop()
        mMuxer.release()
        Log.i("zc", "endwork: frameCount: " + frameCount)
    }
}
