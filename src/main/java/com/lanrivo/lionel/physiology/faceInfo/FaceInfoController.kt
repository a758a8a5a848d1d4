/*
 * Turns camera frames into batched face measurements and uploads them to a physiology server
 * within a tokened session. start sends a start command and, once the server answers, creates two
 * unbounded channels and launches the processBitmap and upload coroutines. updateFaceInfo must run
 * before frames are used, since receiveBitmap and processBitmap drop frames without face regions.
 * processBitmap crops the forehead and nose, averages each colour channel and appends these
 * values, the frame time and the landmark points to shared caches. Every 30 frames it writes one
 * binary file and passes its path to upload. release sends an end command and cancels the job and
 * channels once the server replies.
 */
package com.lanrivo.lionel.physiology.faceInfo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log

import com.lanrivo.lionel.physiology.http.PhysiologyServer
import com.lanrivo.lionel.physiology.http.bean.PhysiologyData
import com.lanrivo.lionel.physiology.http.bean.convertToPhysiologyDataFromJsonStr
import com.lanrivo.lionel.util.clipBitmap
import com.lanrivo.lionel.util.rgbData
import com.lanrivo.lionel.util.saveBitmapFile
import com.lanrivo.lionel.util.scaleToTargetSize
import com.talrivik.z.config.FileUtil

import java.io.File
import java.nio.ByteBuffer
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

object FaceInfoController: CoroutineScope {

    /**
     * The getter reads job on every access, so coroutines launched after start replaces job run
     * under the new Job, and cancelling the old Job stops earlier loops.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    var job: CompletableJob = Job()

    private lateinit var bitmapChannel: Channel<Bitmap>
    private lateinit var pathChannel: Channel<String>

    /**
     * The caches grow in step: each processed frame adds one timestamp, all eye and mouth points,
     * and one mean per channel to each of the three lists.
     */
    private val timeStampCache = ArrayList<Long>()
    private val foreheadRgbCache = arrayOf(ArrayList<Float>(), ArrayList<Float>(), ArrayList<Float>())
    private val noseRgbCache = arrayOf(ArrayList<Float>(), ArrayList<Float>(), ArrayList<Float>())
    private val eyePointList = ArrayList<PointF>()
    private val mouthPointList = ArrayList<PointF>()

    private var faceData: FaceData? = null
    private var cacheFileIndex = 0
    private var parentPath: String? = null
    private var startSignal: () -> Unit = {}
    private var currentToken = ""
    private var dataSignal: (PhysiologyData) -> Unit = {}

    /**
     * An existing FaceData is updated in place; a new one is created only on the first call.
     */
    fun updateFaceInfo(forehead: Rect, nose: Rect, eyeLandmarks: Array<PointF>, mouthLandmarks: Array<PointF>) {
        faceData?.update(forehead, nose, eyeLandmarks, mouthLandmarks)?: kotlin.run {
            faceData = FaceData(forehead, nose, eyeLandmarks, mouthLandmarks)
        }
    }

    /**
     * Frames are dropped until face data exists and start's callback has created the channel; with
     * unbounded capacity, send does not wait for space.
     */
    fun receiveBitmap(bitmap: Bitmap) = launch {
        faceData?: return@launch

        if (!this@FaceInfoController::bitmapChannel.isInitialized) {
            return@launch
        }

        if (!bitmapChannel.isClosedForSend) {
            bitmapChannel.send(bitmap)
        }
    }

    private fun processBitmap() = launch {
        while (true) {
            val bitmap = bitmapChannel.receive()
            // A frame received while face data is null has already left the channel and is lost.
            val faceData = faceData?: continue
            parentPath?.let {
                val timeStamp = System.currentTimeMillis()
                Log.i("FaceInfoController_z", "processBitmap: timeStamp: $timeStamp")
                timeStampCache.add(timeStamp)

                eyePointList.addAll(faceData.eyePoints.toList())
                mouthPointList.addAll(faceData.mouthPoint.toList())

                // rgbData's result is indexed 0 to 2 below, so it must hold at least three byte
                // arrays; each is reduced to its mean over the 34 by 17 crop.
                val foreheadItem: Bitmap = bitmap.clipBitmap(faceData.forehead).scaleToTargetSize(34, 17)
                val foreheadRgb = foreheadItem.rgbData()
                    .map { rgb -> averageValue(rgb) }
                foreheadRgbCache.forEachIndexed { index, cache ->
                    cache.add(foreheadRgb[index])
                }
                val noseItem = bitmap.clipBitmap(faceData.nose).scaleToTargetSize(60, 30)
                val noseRgb = noseItem.rgbData()
                    .map { averageValue(it) }
                noseRgbCache.forEachIndexed { index, cache ->
                    cache.add(noseRgb[index])
                }
                // Every 30 frames the collected data is written to a cache file and queued for upload
                if (timeStampCache.size >= 30) {
                    // Only the crops of the frame that completes the batch are saved as images.
                    saveBitmapFile(noseItem, it, "nose")
                    saveBitmapFile(foreheadItem, it, "forehead")

                    // getNextFile cycles through 50 names, so a file left from an earlier cycle is
                    // removed before the five writes to this path.
                    val file = getNextFile()
                    if (file.exists()) {
                        file.delete()
                    }
                    // Layout for 30 frames: 240 bytes of timestamps, an eye block with flag 1, a
                    // mouth block with flag 2, then 90 forehead floats and 90 nose floats, each
                    // grouped by channel.
                    writeTimeStampCacheToFile(file, timeStampCache)
                    writePointsCacheToFile(file, 1, eyePointList)
                    writePointsCacheToFile(file, 2, mouthPointList)
                    writeBitmapCacheToFile(file, foreheadRgbCache)
                    writeBitmapCacheToFile(file, noseRgbCache)
                    // Clearing after the writes makes the next file start with an empty batch.
                    cleanCache()

                    if (!pathChannel.isClosedForSend) {
                        pathChannel.send(file.path)
                    }
                }
            }
        }
    }

    /**
     * Bytes are read as unsigned 0 to 255, so [255, 1] gives 256 / 2 = 128.0 rather than a
     * negative mean; an empty array throws.
     */
    private fun averageValue(bytes: ByteArray): Float {
        if (bytes.isEmpty()) {
            throw IllegalStateException("不能为空, 否则就不要传进来计算.")
        }
        var value = 0
        bytes.forEach {
            value += it.toUByte().toInt()
        }
        return value * 1F / bytes.size
    }

    private fun cleanCache() {
        timeStampCache.clear()
        eyePointList.clear()
        mouthPointList.clear()
        foreheadRgbCache.forEach { it.clear() }
        noseRgbCache.forEach { it.clear() }
    }

    /**
     * The index is incremented before use, so names run 1.txt to 49.txt, then 0.txt, then 1.txt
     * again.
     */
    private fun getNextFile(): File {
        cacheFileIndex += 1
        if (cacheFileIndex >= 50) {
            cacheFileIndex = 0
        }
        return File("$parentPath/$cacheFileIndex.txt")
    }

    private fun writeTimeStampCacheToFile(
        file: File,
        timeStampCache: ArrayList<Long>
    ) {
        // ByteBuffer defaults to big-endian, so each Long takes 8 bytes in that order.
        val bbf = ByteBuffer.allocate(8 * timeStampCache.size)
        timeStampCache.forEach { timeStamp ->
            bbf.putLong(timeStamp)
        }
        FileUtil.writeFile(file, bbf.array(), true)
    }

    /**
     * All values of channel 0 come first, then channel 1, then channel 2, at 4 bytes per float.
     */
    private fun writeBitmapCacheToFile(
        file: File,
        data: Array<ArrayList<Float>>
    ) {
        val rgbCache = ArrayList<Float>()
        data.forEach {
            rgbCache.addAll(it)
        }
        Log.i("FaceInfoController", "writeBitmapCacheToFile: size: ${rgbCache.size}")
        val bbf = ByteBuffer.allocate(4 * rgbCache.size)
        rgbCache.forEach {
            bbf.putFloat(it)
        }
        FileUtil.writeFile(file, bbf.array(), true)
    }

    private fun writePointsCacheToFile(
        file: File,
        flag: Int,
        pointList: List<PointF>
    ) {
        // An 8-byte header of flag and count precedes the x, y pairs; 68 points give 8 + 544 = 552
        // bytes.
        val bbf = ByteBuffer.allocate(8 + pointList.size * 4 * 2)
        bbf.putInt(flag)
        bbf.putInt(pointList.size)
        pointList.forEach {
            bbf.putFloat(it.x)
            bbf.putFloat(it.y)
        }
        FileUtil.writeFile(file, bbf.array(), true)
    }

    private fun upload() = launch {
        while (true) {
            // currentToken is read at each upload, so a file is sent with whatever token is
            // current at that moment.
            val path = pathChannel.receive()
            Log.i("FaceInfoController", "upload___: path: $path")
            uploadFileToService(path, currentToken)
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadFileToService(filePath: String, token: String) {
        PhysiologyServer.uploadFile(filePath, token, {
            Log.i("acme心问2", "PhysiologyManager packageFrames: success:jsonStr:  " + it)
            val physiologyData = convertToPhysiologyDataFromJsonStr(it)
            // startSignal fires only on the first parsed result and is then replaced by a no-op,
            // so later results call only dataSignal; failures are only logged.
            physiologyData?.let {
                startSignal.invoke()
                startSignal = {}
                dataSignal.invoke(it)
            }
        }, {
            Log.i("acme心问", "packageFrames: fail: message: $it")
        })
    }

    @SuppressLint("CheckResult")
    private fun sendSessionCommand(isStart: Boolean, token: String, callback: (Boolean) -> Unit) {
        Log.i("zc", "PhysiologyManager sendSessionCommand: token: $token")
        // The command is "start" or "end"; the callback gets true on success and false on error.
        PhysiologyServer.sendResetCommand("${if (isStart) "start" else "end"}",
            token, { response ->
                Log.i("CodecManager.kt", "sendSessionCommand:  success !!!  $response")
                callback(true)
            }) {
            callback(false)
            Log.i("CodecManager.kt", "sendSessionCommand:  error !!!  $it")
        }
    }

    /**
     * start's callback must have run first, since reading an uninitialized lateinit channel
     * throws. The job and channels are captured now so that a later start, which replaces them, is
     * not cancelled when this server reply arrives.
     */
    fun release(switch: (Boolean) -> Unit) {
        val endedJob = job
        val endedPathChannel = pathChannel
        val endedBitmapChannel = bitmapChannel
        sendSessionCommand(false, currentToken) {
            switch.invoke(it)
            endedJob.cancel()
            endedPathChannel.cancel()
            endedBitmapChannel.cancel()
        }
        // The token is cleared at once, without waiting for the end command's reply.
        currentToken = ""
    }

    fun start(parentPath: String, startSignal: () -> Unit, dataSignal: (PhysiologyData) -> Unit, switch: (Boolean) -> Unit) {
        Log.i("FaceInfoController", "start: path: $parentPath")
        val parentDir = File(parentPath)
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        currentToken = UUID.randomUUID().toString()
        this.startSignal = startSignal
        this.dataSignal = dataSignal
        this.parentPath = parentPath
        // Cancelling the previous Job stops the loops of any earlier session before the new ones
        // launch.
        job.cancel()
        job = Job()

        sendSessionCommand(true, currentToken) {
            switch.invoke(it)
            // Integer.MAX_VALUE capacity makes the channels unbounded; they and the loops are
            // created after the start reply, whether it succeeded or failed.
            bitmapChannel = Channel(Integer.MAX_VALUE)
            pathChannel = Channel(Integer.MAX_VALUE)

            processBitmap()
            upload()
        }
    }
}
