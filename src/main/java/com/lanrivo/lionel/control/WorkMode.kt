/*
 * Keeps one face-count gate per work mode and picks the active gate from ConfigManager.work_mode
 * on every read of currentWokMode. Starting, frame processing and frame sending all pass the same
 * test on the last reported count.
 */
package com.lanrivo.lionel.control

import com.talrivik.z.config.ConfigManager

/**
 * work_mode 0: 单人模式, works only while exactly one face is seen and stops when it is lost or joined by others.
 * work_mode 1: 连续模式, works with the largest of any faces seen and only pauses while none is seen.
 */
private class WorkMode(private val continuous: Boolean) : IWorkMode {
    @Volatile
    private var faceCount = 0

    private fun faceFits() = if (continuous) faceCount > 0 else faceCount == 1

    override fun init() {
        faceCount = 0
    }

    override fun shouldProcessBitmap() = faceFits()

    override fun setCurrentFaceCount(count: Int) {
        faceCount = count
    }

    // The detector is rebuilt after either change and reports its count again
    override fun workModeChanged() = init()

    override fun cameraChanged() = init()

    override fun questStartWork() = faceFits()

    /**
     * Single mode always allows stopping; continuous mode never does.
     */
    override fun questStopWork() = !continuous

    override fun questSendFrameData() = faceFits()
}

private val workModes = arrayOf<IWorkMode>(WorkMode(false), WorkMode(true))

/**
 * Read on every access, so a changed work_mode switches gates at once; it must be 0 or 1 to index
 * workModes.
 */
val currentWokMode: IWorkMode
    get() = workModes[ConfigManager.work_mode]
