/*
 * Helpers for the encoder: finding an AVC-capable encoder, checking whether it accepts a color
 * format, and reordering NV21 chroma into NV12.
 */
package com.lanrivo.lionel.physiology.codec

import android.media.MediaCodecInfo
import android.media.MediaCodecList

fun findCodec(mimeType: String): MediaCodecInfo? {
    val list = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
    var mediaCodecInfo: MediaCodecInfo? = null
    for (codecInfo in list) {
        if (!codecInfo.isEncoder) {
            continue
        }
        for (type in codecInfo.supportedTypes) {
            if (type.equals(mimeType, ignoreCase = true)) {
                mediaCodecInfo = codecInfo
                break
            }
        }
        if (null != mediaCodecInfo) break
    }
    return mediaCodecInfo
}

/**
 * Checks every listed format and returns true if any one matches.
 */
fun matchColorFormat(codecInfo: MediaCodecInfo, mime: String, nWantFormat: Int): Boolean {
    var bFound = false
    val codecCapabilities = codecInfo.getCapabilitiesForType(mime)
    for (i in codecCapabilities.colorFormats.indices) {
        val lColorFormat: Int = codecCapabilities.colorFormats[i]
        if (lColorFormat == nWantFormat) {
            bFound = true
        }
    }
    return bFound
}


/**
 * Both layouts share the Y plane; NV21 chroma [V0,U0,V1,U1] becomes NV12 [U0,V0,U1,V1], with the j
 * loop filling odd slots and the k loop filling even ones.
 */
fun NV21ToNV12(nv21: ByteArray, nv12: ByteArray, width: Int, height: Int) {
    val framesize = width * height
    System.arraycopy(nv21, 0, nv12, 0, framesize)
    var i = 0
    while (i < framesize) {
        nv12[i] = nv21[i]
        i++
    }
    var j = 0
    while (j < framesize / 2) {
        nv12[framesize + j + 1] = nv21[j + framesize]
        j += 2
    }
    var k = 0
    while (k < framesize / 2) {
        nv12[framesize + k] = nv21[k + framesize + 1]
        k += 2
    }
}
