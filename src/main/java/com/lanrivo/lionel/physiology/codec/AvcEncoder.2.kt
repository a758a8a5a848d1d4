package com.lanrivo.lionel.physiology.codec

/**
 * Same H.264 MIME type as the other encoder file.
 */
private val codeType = "video/avc"

/**
 * Resolved once at file load; null if no encoder matches.
 */
private val MEDIA_CODEC_INFO =
    findCodec(
        codeType
    )
