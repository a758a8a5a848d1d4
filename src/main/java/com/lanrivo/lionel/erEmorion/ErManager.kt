/*
 * Runs facial emotion recognition on frames delivered by face detection. init builds the
 * classifier and bitmap converter, records the files directory and registers a listener, so each
 * detected face rectangle reaches processBitmap. processBitmap throttles frames through
 * needProcess, crops and scales the face to the classifier's square input, starts detectBitmap and
 * writes that crop to disk. detectBitmap hands the seven scores to emotionCallback, and all
 * launched work runs on Dispatchers.IO.
 */
package com.lanrivo.lionel.erEmorion

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.hbkj.er.EmotionClassifier
import com.lanrivo.lionel.facedetect.FaceDetectManager
import com.lanrivo.lionel.util.NV21ToBitmap
import com.lanrivo.lionel.util.clipBitmap
import com.lanrivo.lionel.util.saveBitmapFile
import com.lanrivo.lionel.util.scaleToTargetSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ErManager : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = ioContext

    /**
     * True only after init, which is where both fields are set.
     */
    fun isInitialized(): Boolean {
        return (erMode != null) && (nv21ToBitmap != null)
    }

    data class MEmotion(
        val neutral: Float,
        val happy: Float,
        val sad: Float,
        val surprised: Float,
        val fearful: Float,
        val disgusted: Float,
        val angry: Float
    )

    private val ioContext: CoroutineContext = Dispatchers.IO
    /**
     * Registered in init, so processBitmap receives no detected faces before then.
     */
    private val faceRectListener = FaceDetectManager.FaceRectListener { rect, nv21ByteArray, bitmap, width, height ->
            processBitmap(nv21ByteArray, bitmap, width, height, rect)
        }

    var emotionCallback: (MEmotion) -> Unit = { }
    private const val TF_OD_API_INPUT_SIZE = 224
    private var nv21ToBitmap: NV21ToBitmap? = null
    internal var erMode: EmotionClassifier? = null
    private var appFilesPath: String = ""
    internal val saveParentPath: String
        get() = appFilesPath


    fun init(context: Context, emotionCallback: (MEmotion) -> Unit) {
        this.erMode = EmotionClassifier.create(context)
        this.nv21ToBitmap = NV21ToBitmap(context)
        this.appFilesPath = context.filesDir.path
        FaceDetectManager.setFaceRectListener(faceRectListener)
        this.emotionCallback = emotionCallback
    }

    internal fun detectBitmap(bitmap: Bitmap?): Job {
        return launch {
            // Without a classifier the job completes and the callback is not invoked.
            erMode?.apply {
                // The classifier returns the seven emotion scores in MEmotion's field order
                val recognize = recognize(bitmap)
                emotionCallback.invoke(
                    MEmotion(
                        recognize[0].confidence,
                        recognize[1].confidence,
                        recognize[2].confidence,
                        recognize[3].confidence,
                        recognize[4].confidence,
                        recognize[5].confidence,
                        recognize[6].confidence
                    )
                )
            }

        }
    }

    private var lastTimeStamp: Long = 0L
    /**
     * Starts as an empty job that completes right away, so the first frame is not refused while
     * waiting on a recognition.
     */
    var emotionRecognizeJob: Job = launch { }

    fun processBitmap(
        nv21Data: ByteArray,
        bitmap: Bitmap,
        dataWidth: Int,
        dataHeight: Int,
        targetRect: Rect
    ): Job {
        return launch {
            if (needProcess()) {
                val clipBitmap = bitmap.clipBitmap(targetRect)
                val targetSizeBitmap =
                    clipBitmap.scaleToTargetSize(TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE)
                // Kept so needProcess refuses new frames until this recognition completes; the
                // file save below runs alongside it.
                emotionRecognizeJob = detectBitmap(targetSizeBitmap)
                saveBitmapFile(targetSizeBitmap,
                    saveParentPath,
                    "emotionBitmap"
                )
            }
        }
    }

    // Allows at most one recognition per second, and only once the previous one has finished
    internal fun needProcess(): Boolean {
        val now = System.currentTimeMillis()
        // Example: with the last accepted frame at 10,000 ms, a frame at 10,800 is skipped, and
        // one at 11,001 passes if the job has completed; lastTimeStamp starting at 0 lets the
        // first frame pass the time check.
        return if ((now - lastTimeStamp) > 1000 && emotionRecognizeJob.isCompleted) {
            lastTimeStamp = now
            true
        } else {
            false
        }
    }
}
