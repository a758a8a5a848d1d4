package com.lanrivo.lionel.physiology.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import java.util.LinkedList

/**
 * Codec lookup runs once per file load; if no AVC encoder is found, prepareEncoder returns without
 * doing anything.
 */
private const val codeType = MediaFormat.MIMETYPE_VIDEO_AVC
private val MEDIA_CODEC_INFO = findCodec(codeType)

class AvcEncoder(
    val width: Int,
    val height: Int,
    val frameRate: Int,
    val bitrate: Int
) {

    private val colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
    private lateinit var mediaCodec: MediaCodec
    private lateinit var mediaMuxer: MyMediaMuxer

    private lateinit var codecInfo: MediaCodecInfo

    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler

    private var isWorking = false

    private var mMuxerStarted = false


    // Holds at most 10 raw frames; encode drops the oldest when full, so a slow codec loses frames
    // instead of growing memory.
    private val encodeCache = LinkedList<ByteArray>()

    fun prepareEncoder() {
        val codecInfo = MEDIA_CODEC_INFO ?: return
        this.codecInfo = codecInfo
        if (isWorking) return
        handlerThread = HandlerThread("AvcEncoder").also { it.start() }
        handler = Handler(handlerThread.looper)
        val mediaFormat = MediaFormat.createVideoFormat(codeType, width, height)
        if (
            matchColorFormat(
                codecInfo,
                codeType,
                colorFormat
            )
        ) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat)
        }

        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate) // bits per second
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)

        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10) // I帧间隔，以秒为单位
        // Codec creation, callback registration and start all run on the handler thread, so
        // MediaCodec callbacks arrive on that thread's looper.
        handler.post {
            mediaCodec = MediaCodec.createByCodecName(codecInfo.name)
            mediaCodec.setCallback(codecCallback)
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            mediaCodec.start()
        }
        // Set before the posted block runs, so close() called right after prepare may touch
        // mediaCodec before it is assigned.
        isWorking = true
    }

    fun close() {
        if (!isWorking) return
        isWorking = false
        if (::mediaMuxer.isInitialized) mediaMuxer.endwork()
        mediaCodec.stop()
        mediaCodec.release()
        handlerThread.quitSafely()
    }

    fun encode(input: ByteArray) {
        // Once 10 frames are waiting, the oldest is discarded before the new one is added.
        synchronized(encodeCache) {
            if (encodeCache.size >= 10) {
                encodeCache.poll()
            }
            encodeCache.add(input)
        }
    }

    private var presentationTimeUs = 0L

    private val codecCallback = object : MediaCodec.Callback() {
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
            val data = synchronized(encodeCache) { encodeCache.poll() }
            data?.let {
                val buffer = codec.getInputBuffer(index)
                buffer?.let { inputBuffer ->
                    inputBuffer.put(data, 0, data.size)
                }
            }
            // The frame counter advances even when no data was queued, so empty submissions still
            // use up a timestamp slot.
            val presentationTime = computePresentationTime(presentationTimeUs++)
            // With an empty cache the buffer is still returned to the codec with size 0, keeping
            // the input index from being held.
            codec.queueInputBuffer(index, 0, data?.size ?: 0, presentationTime, 0)
        }

        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            val outputBuffer = codec.getOutputBuffer(index)
            Log.i("zc", "onOutputBufferAvailable: zzzzz: size: ${info.size},  index: $index")
            outputBuffer?.let { buffer ->
                val data = ByteArray(info.size)
                buffer.get(data, info.offset, info.size)
                processEncodedData(data, info)
            }
            codec.releaseOutputBuffer(index, false)
        }

        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {

        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        }

    }
    private fun computePresentationTime(frameIndex: Long): Long {
        // Integer division happens first: at 30 fps each step is 33333 us, so frame 3 gives 132 +
        // 99999 = 100131.
        return 132L + 1000000L / frameRate * frameIndex
    }

    var encodeCallback: (ByteArray) -> Unit = {}

    private var configbyte = ByteArray(0)

    @Synchronized
    fun processEncodedData(output: ByteArray, bufferInfo: MediaCodec.BufferInfo) {
        // Exact equality means a buffer carrying any extra flag besides CODEC_CONFIG is not
        // treated as config.
        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
            configbyte = ByteArray(bufferInfo.size)
            System.arraycopy(output, 0, configbyte, 0, configbyte.size)
        } else {
            var encodedData = output
            // Key frames get the stored config bytes prefixed, so a receiver joining mid-stream
            // can decode from that frame.
            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                //判断是否是关键帧
                val byteBuffer = ByteArray(output.size + configbyte.size)
                System.arraycopy(configbyte, 0, byteBuffer, 0, configbyte.size)
                System.arraycopy(output, 0, byteBuffer, configbyte.size, output.size)
                encodedData = byteBuffer
            }
            encodeCallback.invoke(encodedData)
        }
    }

}
