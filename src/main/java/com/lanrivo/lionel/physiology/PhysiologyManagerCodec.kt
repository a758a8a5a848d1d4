/*
 * Collects camera frames on a dedicated handler thread while a session is recording, groups them
 * into batches of 60 and encodes each batch with an AvcEncoder3 into a numbered .h264 file that is
 * uploaded with the session token. Parsed results are passed to dataSignal. start() creates a
 * token and enters RECORDING only after the server accepts the start command. stop() sends the end
 * command and moves to END, which the next arriving frame resets to INITIALIZE. init() must run
 * before receiveOriginData or onDestroy, because both use the lateinit thread and handler it
 * creates.
 */
package com.lanrivo.lionel.physiology

import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.lanrivo.lionel.control.currentWokMode
import com.lanrivo.lionel.facedetect.FaceDetectManager
import com.lanrivo.lionel.physiology.codec.AvcEncoder3
import com.lanrivo.lionel.physiology.faceInfo.FaceInfoController
import com.lanrivo.lionel.physiology.http.PhysiologyServer
import com.lanrivo.lionel.physiology.http.bean.PhysiologyData
import com.lanrivo.lionel.physiology.http.bean.convertToPhysiologyDataFromJsonStr
import com.lanrivo.lionel.util.UdpLogUtil
import com.talrivik.z.config.FileUtil
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

object PhysiologyManagerCodec {
    // 打包帧数
    private const val packageFrameNum = 60
    /**
     * Names the file path handed to prepareEncoder. It is advanced after each use and wraps
     * through currentPackageIndex.
     */
    private var packageIndex = 0
    /**
     * Names the .h264 output file. It stays in 0..40, so the same 41 file names are reused in
     * turn.
     */
    private var keyFrameIndex = 0

    private var encoder: AvcEncoder3? = null
    private lateinit var cacheDir: String
    private var frameRate: Int = 30

    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler

    private var bitrate = 1024000

    /**
     * Set from the handler thread and from server callbacks, and read by isWorking on the caller's
     * thread.
     */
    private var currentState = EncodeState.INITIALIZE

    // 帧数据缓存
    private val frameCache = ConcurrentLinkedQueue<ByteArray>()

    /**
     * An empty token means no session, and packageFrames drops any batch that carries one.
     */
    private var currentToken = ""

    /**
     * Fires once, on the first parsed result of a session, and is then replaced with a no-op.
     */
    private var startSignal: () -> Unit = {}

    internal var dataSignal: (PhysiologyData) -> Unit = {}

    fun init(frameRate: Int, cachePath: String) {
        Log.i("zc", "CodecManager  init: ___________")
        this.frameRate = frameRate
        handlerThread = HandlerThread("AvcEncoder")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        cacheDir = cachePath
        val dir = File(cacheDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Output directory for the encoded .h264 files, created up front under external storage.
        val dataFilePath = getNextDataPath()
        val dataFileDir = File(dataFilePath)
        if (!dataFileDir.exists()) {
            dataFileDir.mkdirs()
        }

        // Only the landmark data is forwarded; the bitmap argument is ignored.
        FaceDetectManager.setPhysiologyDataListener { forehead, nose, imageBmp, eyeLandmarks, mouthLandmarks ->
            FaceInfoController.updateFaceInfo(forehead, nose, eyeLandmarks, mouthLandmarks)
        }
    }

    fun isWorking(): Boolean {
        return currentState == EncodeState.RECORDING;
    }

    /**
     * Returns whether the task was queued, not whether the frame was used. Width and height are
     * only used when this frame completes a batch.
     */
    fun receiveOriginData(data: ByteArray, width: Int, height: Int): Boolean {
        return handler.post {
            when (currentState) {
                // Frames that arrive before a session is accepted are dropped.
                EncodeState.INITIALIZE -> {

                }

                EncodeState.RECORDING -> {
                    frameCache.add(data)

                    // For example, when the 60th frame is added, all 60 are polled off in arrival
                    // order and the queue is empty again. Only this handler thread adds and polls
                    // here, so poll finds a frame each time.
                    if (frameCache.size >= packageFrameNum) {
                        val data = mutableListOf<ByteArray>()
                        for (index in 0 until packageFrameNum) {
                            data.add(frameCache.poll() ?: error("不可能吧?"))
                        }
                        UdpLogUtil.sendMessage("receiveOriginData 已经获取30帧数据,  准备上传给服务器. aaaa")
                        // If the work mode refuses, the batch has already been removed and is
                        // discarded.
                        if(currentWokMode.questSendFrameData()){
                            UdpLogUtil.sendMessage("receiveOriginData 控制器允许发送,准备上传给服务器. bbbb")
                            packageFrames(
                                data,
                                currentToken,
                                width,
                                height
                            )
                        }

                    }
                }

                // END is only left here, on the next frame that arrives, which resets the counters
                // and cache and returns to INITIALIZE.
                EncodeState.END -> {
                    packageIndex = 0
                    setKeyFrameIndex(0)
                    frameCache.clear()
                    currentState = EncodeState.INITIALIZE
                }
            }
        }
    }


    private fun currentPackageIndex(): Int {
        // Once packageIndex reaches 41 it restarts at 0, so paths run from 0.mp4 to 40.mp4.
        if (packageIndex > 40) packageIndex = 0
        return packageIndex;
    }

    private fun setKeyFrameIndex(value: Int) {
        // For example, 41 becomes 0, so indexes cycle through 0..40.
        if (value > 40) keyFrameIndex = 0 else keyFrameIndex = value
    }

    private fun getNextCachePath(): String {
        return "$cacheDir/${currentPackageIndex()}.mp4".also {
            packageIndex += 1
        }
    }

    // 编码数据文件所在的目录
    private fun getNextDataPath(): String {
        return "${Environment.getExternalStorageDirectory().path}/com.lanrivo.lionel.z.faceDetector/dataFile"
    }

    private fun packageFrames(
        frames: List<ByteArray>,
        token: String,
        width: Int,
        height: Int
    ): Boolean {
        // Posted to the same handler, so it runs after the current frame task finishes. The
        // blocking sleeps below then delay every frame queued behind it.
        return handler.post {
            if (token.isEmpty()) return@post

            val path = getNextCachePath()
            val dataPath = getNextDataPath()

            // The value is read before the increment, so the first batch writes 0.h264.
            val currentKeyFrameIndex = keyFrameIndex
            setKeyFrameIndex(keyFrameIndex + 1)
            val fullPath = "$dataPath/${currentKeyFrameIndex}.h264"
            val ref = File(fullPath)
            // An older file with this name is removed because the encode callback appends to the
            // file.
            if (ref.exists()) {
                ref.delete()
            }

            // The encoder is created once and reused; each batch only re-prepares it with a new
            // path.
            initEncoder(width, height, path)

            Log.i("PhysiologyManager", "packageFrames: frame count: ${frames.size}, path: $fullPath")

            encoder?.apply {
                setEncodeCallback { encodedData, _ ->
                    FileUtil.writeFile(File(fullPath), encodedData, true)
                }

                // Because lastTime starts at 0, the first frame never waits. After that, encode
                // calls are at least 32 ms apart, so 60 frames take about 1.9 s or more.
                var lastTime = 0L
                frames.forEachIndexed { index, bytes ->
                    // 每帧之间至少间隔32ms
                    val elapsed = System.currentTimeMillis() - lastTime
                    if (32L > elapsed) {
                        Thread.sleep(32L - elapsed)
                    }
                    lastTime = System.currentTimeMillis()

                    encode(bytes, false)
                }

                close()

                // The upload starts only after close() returns.
                PhysiologyServer.uploadFile(fullPath, token, { jsonStr ->
                    Log.i("zc", "PhysiologyManager packageFrames: success:jsonStr:  $jsonStr")
                    // Results that arrive after the session has ended are ignored.
                    if (currentState == EncodeState.END) {
                        return@uploadFile
                    }

                    val data = jsonStr?.convertToPhysiologyDataFromJsonStr() ?: return@uploadFile

                    startSignal()
                    startSignal = {}
                    dataSignal(data)
                }, { msg ->
                    Log.i("CodecManager", "packageFrames: fail: message: $msg")
                })
            }
        }
    }

    /**
     * Sends "start" or "end" for the token, and the callback receives true on success and false on
     * error.
     */
    private fun sendSessionCommand(isStart: Boolean, token: String, callback: (Boolean) -> Unit) {
        Log.i("zc", "PhysiologyManager sendSessionCommand: token: $token")
        PhysiologyServer.sendResetCommand(
            if (isStart) "start" else "end",
            token,
            {
                Log.i("CodecManager.kt", "sendSessionCommand:  success !!!  $it")
                callback(true)
            },
            {
                callback(false)
                Log.i("CodecManager.kt", "sendSessionCommand:  error !!!  $it")
            })
    }

    @Throws(IOException::class)
    private fun initEncoder(width: Int, height: Int, fileName: String) {
        // The width, height and frameRate are fixed when the encoder is first created.
        if (encoder == null) {
            encoder = AvcEncoder3(
                width,
                height,
                frameRate,
            )
        }

        encoder!!.prepareEncoder(fileName)
    }

    /**
     * Sets END and clears the token at once without waiting for the end command's reply, whose
     * callback later sets the same values again.
     */
    fun onDestroy() {
        Log.i("zc", "CodecManager  end: ___________")
        handlerThread.quitSafely()
        stop()
        currentState = EncodeState.END
        currentToken = ""
    }

    fun start(startSignal: () -> Unit, dataSignal: (PhysiologyData) -> Unit) {
        this.startSignal = startSignal
        this.dataSignal = dataSignal
        // Unless already recording, a new token is created and the start command sent; END, which
        // stop() leaves until the next frame, counts as stopped, so its leftover frames are dropped.
        if (currentState != EncodeState.RECORDING) {
            currentToken = UUID.randomUUID().toString()
            frameCache.clear()
            sendSessionCommand(true, currentToken) {
                // RECORDING is entered only after the server accepts the start command; on failure
                // the state stays as it was.
                if (it) currentState = EncodeState.RECORDING
            }
        }
    }

    /**
     * Only a recording session sends the end command. Its callback moves to END whether the server
     * accepted the command or not.
     */
    fun stop() {
        if (currentState == EncodeState.RECORDING) {
            sendSessionCommand(false, currentToken) {
                currentState = EncodeState.END
                currentToken = ""
            }
        }
    }

    private fun startWork(){

    }

    enum class EncodeState {
        INITIALIZE,
        RECORDING,
        END
    }
}
