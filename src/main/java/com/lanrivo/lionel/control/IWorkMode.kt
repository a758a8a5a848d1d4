/*
 * Implemented by WorkMode: callers report each face count through setCurrentFaceCount, then ask
 * the quest methods whether to act.
 */
package com.lanrivo.lionel.control

/**
 * 工作模式: decides from the current face count when the physiology measurement may start, stop and use frames.
 */
interface IWorkMode {
    fun init()

    fun shouldProcessBitmap(): Boolean

    fun setCurrentFaceCount(count: Int)

    fun workModeChanged()

    fun cameraChanged()

    fun questStartWork(): Boolean

    fun questStopWork(): Boolean

    fun questSendFrameData(): Boolean
}
