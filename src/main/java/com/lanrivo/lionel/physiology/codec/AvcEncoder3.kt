/*
 * Encodes NV21 frames to H.264 with an Android MediaCodec encoder and passes each encoded unit to
 * a callback that callers can replace. prepareEncoder must run before encode, because it creates
 * and starts the lateinit mediaCodec. Each encode call converts one frame into the shared yuv420
 * buffer and queues it with a timestamp taken from a running frame counter. It then drains the
 * output, and processEncodedData keeps the codec config bytes and prepends them to key frames
 * before calling encodeCallback. isWorking stops a second prepareEncoder from running while the
 * codec is active, and stops close from releasing it twice.
 */
package com.lanrivo.lionel.physiology.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Log
import com.lanrivo.lionel.z.ui.uiAdapter.DataAdapter
import java.nio.ByteBuffer
import java.util.LinkedList

/**
 * Looked up once, when the file's top-level values are initialised; it is null when no AVC encoder
 * exists.
 */
private const val codeType = "video/avc"
private val MEDIA_CODEC_INFO: MediaCodecInfo? =
    findCodec(codeType)

class AvcEncoder3(val width: Int, val height: Int, val frameRate: Int) {
    // Example: 640x480 gives 640*480*3/2 = 460800 bits per second.
    val bitrate = width * height * 3 / 2
    private val colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
    private var isWorking = false
    private val KEY_FRAME_INTERVAL = 2000
    private val encodeCache = LinkedList<ByteArray>()


    private var mTrackIndex = 0
    private var keyTimeStamp = 0L


    private lateinit var codecInfo: MediaCodecInfo
    fun prepareEncoder(filePath: String) {

        // With no encoder found, this returns before mediaCodec is created and isWorking stays
        // false.
        codecInfo = MEDIA_CODEC_INFO ?: return


        codecInfo.getCapabilitiesForType(codeType).colorFormats.forEach { }

        if (isWorking) {
            return
        }

        val format: MediaFormat = MediaFormat.createVideoFormat(
            codeType, width, height)


        // The semi-planar format is set only if the encoder lists it; otherwise the format keeps
        // the codec's default.
        if (matchColorFormat(codecInfo, codeType, colorFormat)) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat)
        }

        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        // Asks for one second between key frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        mediaCodec = MediaCodec.createByCodecName(codecInfo.getName())

        Log.i("zc", "prepareEncoder: width: $width, height: $height, bitrate: $bitrate, frameRate: $frameRate")

        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

        mediaCodec.start()


        // From here until close, a repeat prepareEncoder call returns early.
        isWorking = true

    }

    // Counts queued frames; computePresentationTime turns the count into microseconds.
    private var presentationTimeUs: Long = 0
    private var configbyte = ByteArray(0)

    private lateinit var mediaCodec: MediaCodec


    fun close() {
        if (!isWorking) {
            return
        }
        isWorking = false
        keyTimeStamp = 0;
        mediaCodec.release()

    }


    fun encode(input: ByteArray, endOfStream: Boolean) {

        // input must hold at least width*height*3/2 bytes in NV21 layout.
        NV21ToNV12(input, yuv420, width, height)

        // The array the adapter returns becomes yuv420, and its size is the byte count that is
        // queued.
        yuv420 = DataAdapter.yuvDataAdapter(yuv420, width, height).data

        val inputBuffers: Array<ByteBuffer> = mediaCodec.getInputBuffers()
        // If no input buffer frees up within the timeout, this frame is not queued, but pending
        // output is still drained.
        val inputBufferIndex: Int = mediaCodec.dequeueInputBuffer(kTimeOutUs)
        if (inputBufferIndex >= 0) {
            val inputBuffer: ByteBuffer = inputBuffers[inputBufferIndex]
            inputBuffer.clear()
            inputBuffer.put(yuv420, 0, yuv420.size)
            val ptsUsec: Long =
                computePresentationTime(presentationTimeUs++)
            val inputFlags = if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, yuv420.size, ptsUsec, inputFlags)

        }
        val bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()

        // Drains every ready output buffer. With endOfStream set and the frame queued, a timeout
        // keeps polling until the end-of-stream buffer comes out.
        while (true) {


            val outputBufferIndex: Int =
                mediaCodec.dequeueOutputBuffer(bufferInfo, kTimeOutUs)
            if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {

                // If the frame was not queued, the end-of-stream flag was never sent, so waiting
                // for it could not end.
                if (endOfStream && inputBufferIndex >= 0) {

                    continue
                } else {
                    break
                }
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {



            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

            } else if (outputBufferIndex < 0) {
            } else {
                val outputBuffer: ByteBuffer? = mediaCodec.getOutputBuffer(outputBufferIndex)
                if (outputBuffer != null) {
                    val tmp = ByteArray(bufferInfo.size)
                    outputBuffer.get(tmp, bufferInfo.offset, bufferInfo.size)


                    processEncodedData(tmp, bufferInfo, mediaCodec)
                }
                // The buffer goes back to the codec even when getOutputBuffer returned null.
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            }

        }
    }

    private fun computePresentationTime(frameIndex: Long): Long {
        // Integer division per frame: at 30 fps, 1000000/30 = 33333, so frame 3 gets 132 + 99999 =
        // 100131.
        return 132 + 1000000 / frameRate * frameIndex
    }

    // 10000 microseconds, which is 10 ms, for each dequeue wait.
    private val kTimeOutUs = 10000L


    // Sized for one 4:2:0 frame: 640x480 gives 460800 bytes.
    var yuv420 = ByteArray(width * height * 3 / 2)


    @Synchronized
    fun processEncodedData(
        data: ByteArray,
        info: MediaCodec.BufferInfo,
        encoder: MediaCodec
    ) {

        // Codec config data is kept and prepended to every key frame
        if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
            // Each new config replaces the old one; until one arrives, configbyte is empty and key
            // frames pass through unchanged.
            configbyte = ByteArray(info.size)
            System.arraycopy(data, 0, configbyte, 0, configbyte.size)
        } else {
            // Counts as a key frame only when flags equal BUFFER_FLAG_KEY_FRAME exactly.
            val key_frame = info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME
            val realData: ByteArray
            if (key_frame) {
                Log.i("AvcEncoder2", "processEncodedData: key_frame: !!!!!!")
                // Example: 30 config bytes plus a 5000-byte frame make a 5030-byte array with the
                // config first.
                realData = ByteArray(data.size + configbyte.size)
                System.arraycopy(configbyte, 0, realData, 0, configbyte.size)
                System.arraycopy(data, 0, realData, configbyte.size, data.size)
            } else {
                Log.i("AvcEncoder2", "processEncodedData: aaa")
                realData = data
            }
            encodeCallback(realData, key_frame)
        }


    }

    // Does nothing by default; assign it before encoding to receive output.
    var encodeCallback: (ByteArray, Boolean) -> Unit = { _, _ ->

    }
}
