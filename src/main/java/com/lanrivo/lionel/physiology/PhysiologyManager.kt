/*
 * Forwards camera bitmaps to FaceInfoController on a dedicated background thread while a
 * collection session is running. init must be called first: it creates the thread, the cache
 * directory and a face-detection listener that feeds landmarks to FaceInfoController. start opens
 * a session with FaceInfoController and switches to RECORDING, and processBitmap drops frames
 * unless the state is RECORDING. stop releases the controller, which returns the state to
 * INITIALIZE from its callback.
 */
package com.lanrivo.lionel.physiology

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.lanrivo.lionel.facedetect.FaceDetectManager
import com.lanrivo.lionel.physiology.faceInfo.FaceInfoController
import com.lanrivo.lionel.physiology.http.bean.PhysiologyData
import java.io.File

class PhysiologyManager {
    /**
     * 编码器 准备状态
     */
    enum class EncodeState {
        INITIALIZE, RECORDING
    }


    private lateinit var handler: Handler
    private var currentState = EncodeState.INITIALIZE
    private lateinit var handlerThread: HandlerThread
    private var dataSignal: (PhysiologyData) -> Unit = {

    }
    private lateinit var cacheDir: String

    fun init(frameRate: Int, cachePath: String) {
        Log.i("zc", "CodecManager  init: ___________")
        handlerThread = HandlerThread("FaceInfoCollect")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        this.cacheDir = cachePath
        // mkdirs also creates any missing parent directories of the cache path.
        val file = File(this.cacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        FaceDetectManager.setPhysiologyDataListener { forehead, nose, bitmap, eyeLandmarks, mouthLandmarks ->
            FaceInfoController.updateFaceInfo(forehead, nose, eyeLandmarks, mouthLandmarks)
        }
    }


    fun isWorking() : Boolean {
        return currentState == EncodeState.RECORDING
    }

    fun restart(){
        if(currentState == EncodeState.INITIALIZE){
        }
    }

    fun processBitmap(bitmap :Bitmap){
        when(currentState){
            EncodeState.RECORDING -> {
                // Posting queues bitmaps in order on the handler thread instead of handling them
                // on the caller's thread.
                handler.post {
                    FaceInfoController.receiveBitmap(bitmap)
                }
            }
            else ->{

            }
        }
    }

    fun onDestroy() {
        Log.i("zc", "CodecManager  end: ___________")
        handlerThread.quitSafely()
        stop()
        currentState = EncodeState.INITIALIZE
    }

    fun start(startSignal: () -> Unit, dataSignal: (PhysiologyData) -> Unit) {
        this.dataSignal = dataSignal
        Log.d("EZ", "start: 111")
        if (currentState == EncodeState.INITIALIZE) {
            Log.d("EZ", "start: 2222")
            // The state is set before the controller answers, so repeated calls to start do
            // nothing and frames are forwarded at once.
            currentState = EncodeState.RECORDING
            FaceInfoController.start(cacheDir, startSignal, dataSignal) {
                Log.d("EZ", "start: ititititit--->$it")
                if (it) {
                    currentState = EncodeState.RECORDING
                }
            }
        }
    }

    fun stop() {

        if (currentState == EncodeState.RECORDING) {
            // The state goes back to INITIALIZE only when the release callback runs; until then,
            // calls to start are ignored.
            FaceInfoController.release {
                currentState = EncodeState.INITIALIZE
            }
        }
    }

}
