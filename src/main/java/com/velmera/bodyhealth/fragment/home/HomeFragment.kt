/*
 * Runs a timed face-measurement screen that shows live physiology readings and emotion levels from
 * the camera and uploads the results. Preview frames from RecordingView are posted to a background
 * HandlerThread, where they go to face detection and, when the work mode allows, to
 * PhysiologyManager. HomeViewModel's LiveData then updates the readings, the emotion bars and the
 * star rating on the UI thread. The start button begins recording and starts several timers: a 300
 * ms progress timer, a one-second label countdown, and one-shot 15 s and 30 s tasks; at 30 s the
 * stored emotion rows are uploaded with videoId. Camera setup is gated on a channel, because
 * initCamera runs only after the write-storage grant has loaded the config, and it needs
 * recordingView, which the CAMERA grant creates. Flags such as isStartedStatus, isShowProgress,
 * videoId and latestFaceData are shared between the UI thread, Timer threads and coroutines.
 */
package com.velmera.bodyhealth.fragment.home

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lanrivo.lionel.control.IWorkMode
import com.lanrivo.lionel.control.currentWokMode
import com.lanrivo.lionel.erEmorion.ErManager
import com.lanrivo.lionel.facedetect.FaceDetectManager
import com.lanrivo.lionel.facedetect.view.OverlayView
import com.lanrivo.lionel.physiology.PhysiologyManager
import com.lanrivo.lionel.z.camera1.Camera1Manager
import com.lanrivo.lionel.z.camera1.view.AutoFitTextureView
import com.lanrivo.lionel.z.ui.customview.MyRatingStarView
import com.lanrivo.lionel.z.util.runOnUi
import com.lanrivo.lionel.z.util.PermissionManager
import com.valvirel.dblib.bean.Emotion
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrivik.z.config.ConfigManager
import com.rxjava.rxlife.life
import com.velmera.bodyhealth.MyApplication
import com.velmera.bodyhealth.R
import com.velmera.bodyhealth.Z
import com.velmera.bodyhealth.activity.GuideActivity
import com.velmera.bodyhealth.activity.MyTextActivity
import com.velmera.bodyhealth.activity.ReportActivity
import com.velmera.bodyhealth.bean.BaseBean
import com.velmera.bodyhealth.bean.PHYBean
import com.velmera.bodyhealth.core.SPManager
import com.velmera.bodyhealth.core.User
import com.velmera.bodyhealth.customview.Commom2222Dialog
import com.velmera.bodyhealth.customview.recording.RecordingView
import com.velmera.bodyhealth.databinding.FragmentHomeBinding
import com.velmera.bodyhealth.network.GsonArrayCallback
import com.velmera.bodyhealth.network.OkHttpUtils
import com.velmera.bodyhealth.service.ScreenRecordService
import com.velmera.bodyhealth.utils.LogUtils
import com.velmera.bodyhealth.view.VerticalProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select
import kotlin.coroutines.coroutineContext
import kotlin.system.exitProcess
import okhttp3.Call
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * PermissionManager calls hasPermission for each permission granted from the requests made in
 * onViewCreated; that callback is where the recorder and the config get created.
 */
class HomeFragment : Fragment(), PermissionManager.IPermissionCallback {
    companion object {

        const val MSG_SET_SURFACE_TEXTURE = 0

        /**
         * Reads currentWokMode on every access, so any later change of the current mode is seen by
         * each caller.
         */
        val myWorkMode: IWorkMode
            get() = currentWokMode

    }

    /**
     * Keyed by videoId. Each start click clears the map and adds one empty list, so it holds at
     * most one entry. updateEmotionHistogramBar appends to that list while recording, and
     * saveReport sends it.
     */
    private val mEmotionStateDataMaps = hashMapOf<Int, MutableList<HomeViewModel.EmotionState>>()
    private lateinit var mViewBinding: FragmentHomeBinding
    private lateinit var cameraInfo: Camera.CameraInfo
    /**
     * Bound to the layout as homeData; updateEmotionData pushes the glad value through it.
     */
    private lateinit var mDataBinding: ZDataBindingHome
    private var faceDetectManager: FaceDetectManager? = null
    /**
     * Created in initCamera and null until then, so every use goes through a safe call.
     */
    internal var physiologyManager: PhysiologyManager? = null
    /**
     * Bound to handlerThread's looper, so anything posted here, such as per-frame processing, runs
     * off the UI thread.
     */
    private lateinit var handler: Handler
    internal val homeViewModel = HomeViewModel

    private val handlerThread = HandlerThread("homeFragment")
    /**
     * One-shot timers armed by a start click and cancelled by timeCancel.
     */
    private var timer15: Timer? = null
    private var timer30: Timer? = null
    /**
     * Drives the one-second emotion sampling in insertEmotionData; it is replaced each time the
     * view is created.
     */
    private var mTimerData: Timer? = null

    /**
     * Written on the UI thread at start and read from an IO coroutine in startUpload, hence
     * volatile.
     */
    @Volatile
    private var videoId = -1
    /**
     * Built by showReport; it must be called before this is shown or cancelled, which startUpload
     * does.
     */
    internal lateinit var reportDialog: AlertDialog

    private var player: MediaPlayer? = null
    internal lateinit var recordingView: RecordingView

    /**
     * While true, insertEmotionData stops storing rows, and onRecordingFinished goes on to upload.
     * A start click and a failed TimerTask15 check both clear it.
     */
    @Volatile
    internal var isShowProgress = false

    /**
     * Set from the detected face count on a background coroutine and cleared when recording
     * finishes.
     */
    @Volatile
    internal var hasFace = false

    /**
     * Seconds elapsed since startCountDownTimer began; TimerTask15 compares it with 14.
     */
    @Volatile
    private var count = 0

    /**
     * Mirrors onHiddenChanged; while it is true, each progress tick resets progress to 0.
     */
    private var isHide = false

    private var holdState = false

    private var countDownTimer: Timer? = null
    /**
     * The countdown label shows totalCountTime minus count. For example, after 5 ticks it reads
     * 25, and once count passes 30 the label returns to its start text.
     */
    private val totalCountTime = 30

    /**
     * Index 0 marks a successful emotion upload and index 1 a successful physiology upload.
     * notifyUIUploadSuccess acts only when both are true; the initial nulls count as not done.
     */
    private val mDataSaveArray = arrayOfNulls<Boolean>(2)

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts are handled only while the
     * fragment is resumed.
     */
    private val mReceiver =
        EventBroadcast()

    /**
     * A channel created without a capacity is a rendezvous channel: the send in sendInitCamera
     * suspends until the WRITE_EXTERNAL_STORAGE branch of hasPermission receives. This hands
     * initCamera over so it runs after ConfigManager.init.
     */
    private val mChannel = Channel<() -> Unit>()

    /**
     * Each permission is requested separately in onViewCreated; grants arrive through
     * hasPermission.
     */
    private fun getPermissionList(): List<String> = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
    )

    /**
     * Inflates the layout and attaches its binding data. It also adds Camera1Manager as a
     * lifecycle observer, which onDestroy removes again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        mDataBinding = ZDataBindingHome(inflater.context)
        mViewBinding.homeData = mDataBinding
        registerLifecycleObservers()
        homeViewModel.init()

        return mViewBinding.root

    }

    /**
     * The newest analysis result, written on the UI thread in updateView and read from the
     * sampling Timer thread and by getARCID and saveReport; it is null until LiveData delivers the
     * first value.
     */
    var latestFaceData: HomeViewModel.FaceAnalyzeData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is built again when the settings screen is left; the thread is started once.
        if (!handlerThread.isAlive) handlerThread.start()
        // A new Handler is created for each view, but it always uses the same looper.
        handler = Handler(handlerThread.looper)

        // The old sampling timer is cancelled before a new one is made, so after the view is
        // rebuilt only one sampling task runs.
        mTimerData?.cancel()
        mTimerData = Timer()
        initView(view)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is why
        // updateView can rely on a view most of the time.
        homeViewModel.liveData.observe(viewLifecycleOwner) { data ->
            updateView(
                data
            )
        }

        activity?.let { PermissionManager.init(it) }
        getPermissionList().forEach {
            PermissionManager.requestPermission(this, it)
        }
        // Wires the screen's click listeners and queues the camera init.
        getIntentData()


        //相机转换事件
        observableCameraChange()

    }

    /**
     * The log runs once when the observer is registered, not once per switch. Each camera_change
     * event, which the switch-camera button posts, stops any active recording and then swaps the
     * camera in RecordingView.
     */
    private fun observableCameraChange() {

        Log.d("homeFragment", "相机转换了")
        LiveEventBus.get<Int>("camera_change").observe(viewLifecycleOwner) {
            if (isStartedStatus) {
                stopRecordOperation()
            }
            if (::recordingView.isInitialized) {
                recordingView.swapCamera()
            }
        }
    }

    /**
     * startOrStop toggles the recorder, so it is called only while recording is on. onStop clears
     * isStartedStatus and toggles first, so this call then does not toggle a second time. The
     * method also resets progress to 0, the button label, the progress timer and the 15 s and 30 s
     * tasks.
     */
    private fun stopRecordOperation() {
        if (isStartedStatus) {
            recordingView.startOrStop()
        }
        setProgress(0)
        isStartedStatus = false
        view!!.findViewById<Button>(R.id.btn_start).text = "开始"
        stopTimer()
        timeCancel()
    }

    /**
     * Setting progress to 100 ends the measurement: ProgressUpdate stops the progress timer and the
     * physiology measurement.
     */
    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        LogUtils.d("cancelCountDownTimer------->>>>设置progress = 100")
        setProgress(100)


    }

    /**
     * The first tick runs at once. The label therefore reads 29 at t = 0, 28 at t = 1 s, and so
     * on, and at t = 30 s count is 31, i is -1, and the start label comes back.
     */
    private fun startCountDownTimer() {
        countDownTimer = Timer()
        count = 0
        countDownTimer?.schedule(object : TimerTask() {
            override fun run() {
                count++ // 秒数 +1
                activity?.runOnUiThread {
                    // i goes negative only after the 30 s span has passed.
                    val i = totalCountTime - count
                    val button = view?.findViewById<Button>(R.id.btn_start)
                    if (i < 0) {
                        button?.text = "开始";
                    } else {
                        button?.text = (totalCountTime - count).toString();
                    }
                }

            }
        }, 0, 1000)

    }

    /**
     * Sets up back, explanation, guide and camera-switch clicks, queues initCamera, and defines
     * the start click.
     */
    private fun getIntentData() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_jianceyuanli).setOnClickListener {
            val intent = Intent(activity, MyTextActivity::class.java)
            intent.putExtra("title", "检测原理")
            intent.putExtra(
                "text",
                "非接触式生理指标分析技术原理概述\n" +
                        "\n" +
                        "随着心跳的变化，人脸面部血液流动也随着心跳在变化，这种血液流动就会引起人脸面部颜色的变化。因此，有效的检测出颜色变化，理论上就可从颜色变化的周期中提取出PPG信号。\n" +
                        "\n" +
                        "基于上述的理论基础，团队目前实现了与接触式无差别的心率检测，同时能够输出血压、呼吸、心率变异性等指标。目前检测的准确率都处于领先水平，并在持续进行算法的稳定性性、准确率等多个方面进行提升。\n" +
                        "\n" +
                        "该技术的优点是无辐射，完全非接触式地测量。\n" +
                        "\n" +
                        "采集时周边光照环境对结果产品不同的影响。"
            )
            activity?.startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.tv_wenhao).setOnClickListener {
            val intent = Intent(activity, GuideActivity::class.java)
            intent.putExtra("from", "home")
            activity?.startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.tv_change_camera).setOnClickListener {
            // Toggles between camera 0 and 1. Any other id is left as it is, but cameraChanged
            // still runs.
            if (User.cameraId == 0) {
                User.cameraId = 1
                LiveEventBus.get<Int>("camera_change").post(1)
            } else if (User.cameraId == 1) {
                User.cameraId = 0
                LiveEventBus.get<Int>("camera_change").post(0)
            }
            // Stops the countdown, tells the work mode, and releases the detector, so the next
            // frame rebuilds it with the new User.cameraId.
            cameraChanged()
        }

        sendInitCamera()
        requireView().findViewById<Button>(R.id.btn_start).setOnClickListener {
            LogUtils.d("执行了点击开始------>>>>isStartedStatus = $isStartedStatus")
            // The start button is disabled once recording starts, so this branch runs only if it
            // becomes clickable while still started. The code below then cancels the 15 s and 30 s
            // tasks and schedules them again from that moment.
            if (isStartedStatus) {
                Log.d("homeFragment", "未开启录制")

            } else {
                Log.d("homeFragment", "开启录制")
                // The report entry stays disabled until startUpload finishes, whether it succeeds
                // or fails.
                unEnabledClick(false)
                // 生成videoId
                videoId = Random().nextInt(10_000_000) + Random().nextInt(10_000_000)
                // Only the samples of the current recording are kept.
                mEmotionStateDataMaps.clear()
                mEmotionStateDataMaps[videoId] = arrayListOf()
                Log.d("homeFragment", "生成 videoID-->$videoId")

                // Starts recording, the progress timer and the start voice, and then flips the
                // flag to true. Sampling and history only react once the flag is true.
                recordingView.startOrStop()
                startTimer()
                isStartedStatus = !isStartedStatus
                isShowProgress = false

                //开始倒计时
                startCountDownTimer()

                val startButton = requireView().findViewById<Button>(R.id.btn_start)
                startButton.isEnabled = false
                startButton.background =
                    resources.getDrawable(R.drawable.shape_login_button_unselect_background)
            }

            // Both tasks are always reset. When recording is on, the 15 s check and the 30 s
            // finish are armed fresh from this click.
            timer15?.cancel()
            timer15 = null
            timer30?.cancel()
            timer30 = null
            if (isStartedStatus) {
                timer15 = Timer()
                timer15!!.schedule(TimerTask15(this), 15_000)

                timer30 = Timer()
                timer30!!.schedule(TimerTask30(this), 30_000)
            }

        }
    }

    /**
     * Holds the fragment through a WeakReference, so a pending task does not keep a destroyed
     * fragment alive.
     */
    class TimerTask15(fragment: HomeFragment) : TimerTask() {
        private val mReference = WeakReference(fragment)

        override fun run() {
            val homeFragment = mReference.get()
            homeFragment?.apply {
                // count rises by one per second from the start click, so at 15 s it is about 16
                // unless the countdown timer was cancelled first. Below 14, recording is toggled
                // and the preview restarted. Otherwise RecordingStartTask is run directly on this
                // Timer thread.
                if (homeFragment.count < 14) {
                    Log.d("homeFragment", "15s 检测到的人脸数量,不满足条件-><14")
                    isShowProgress = false
                    recordingView.startOrStop()
                    startCameraPreview("j")
                } else {
                    Log.d("homeFragment", "检测到的人脸数量满足条件-->>> ")
                    RecordingStartTask(homeFragment).run()
                }
            }
        }
    }


    /**
     * Fires once, 30 s after the start click, and ends the recording.
     */
    class TimerTask30(fragment: HomeFragment) : TimerTask() {

        private val mReference = WeakReference(fragment)

        override fun run() {
            val homeFragment = mReference.get()
            homeFragment?.apply {
                Log.d("homeFragment", "30秒Timer: ->>>录制完成")
                // Runs on the Timer thread. onRecordingFinished moves its work onto the UI thread itself.
                onRecordingFinished()
                // Runs synchronously on this Timer thread after the finish handling has been
                // queued to the UI thread.
                StartButtonResetTask(homeFragment).run()

            }
        }

    }

    /**
     * Creates a new player for every call. It starts only while the fragment is resumed, and the
     * completion listener then releases it.
     */
    internal fun play(resId: Int) {
        player = MediaPlayer.create(requireContext(), resId)
        try {
            if (isResumed) {
                player?.start()
                player?.setOnCompletionListener(mCompletionListener)
            }
        } catch (e: IOException) {
            LogUtils.d("播报错误------>>>e = ${e.printStackTrace()}")
        }
    }

    /**
     * Releases the player and clears the field, so the isPlaying checks in onPause and
     * onHiddenChanged see null afterwards.
     */
    private val mCompletionListener =
        MediaPlayer.OnCompletionListener {
            LogUtils.d("播报完成----->>>>")
            player?.release()
            player = null
        }

    /**
     * A heart rate of -1 means no reading, the same value updatePhysiologyData shows as "-". In
     * that case the preview is stopped and a failure dialog is shown, and dismissing it restarts
     * the preview. Otherwise the userId is posted to get an archive id, and saveReport runs only
     * when the result is 200.
     */
    internal fun getARCID() {
        if (latestFaceData?.physiologyState?.heartRate == -1) {
            stopCameraPreview()
            val dialog = Commom2222Dialog(
                context,
                R.style.dialog, "生理数据采集失败请重新测试"
            ) { dialog, confirm -> //关闭
                if (confirm) {
                    dialog.dismiss()

                }
            }
                .setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE)
                .setNegativeButton("取消")
                .setPositiveButton("确认")
            dialog.setOnDismissListener {
                startCameraPreview("i")
            }
            dialog.show()
        } else {
            val map = HashMap<String, Any>()
            map["userId"] =
                SPManager.getInstance().getString("userId")
            val obj = JSONObject(map)
            //档案id
            OkHttpUtils.getInstance().postJson("https://api.example/health/archives/api/add", obj.toString(), null, false, object :
                GsonArrayCallback<PHYBean>() {
                override fun failed(call: Call, exception: IOException) {
                    ToastUtils.showShort("获取档案id失败")
                }

                override fun success(response: PHYBean?) {
                    if (response != null) {
                        if (response.result == 200) {
                            val id = response.data.id
                            //档案id
                            saveReport(id)
                        }
                    }
                }

            })
        }
    }

    /**
     * Repeats the -1 check. With a reading, it posts emotion and physiology data as two
     * independent requests. Each success sets its flag in mDataSaveArray, and each failure or
     * non-200 result restarts the preview and shows a toast.
     */
    private fun saveReport(archivesId: String) {
        stopCameraPreview()
        if (latestFaceData?.physiologyState?.heartRate == -1) {
            stopCameraPreview()
            val dialog = Commom2222Dialog(
                context,
                R.style.dialog, "生理数据采集失败请重新测试"
            ) { dialog, confirm -> //关闭
                if (confirm) {
                    dialog.dismiss()

                }
            }
                .setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE)
                .setNegativeButton("取消")
                .setPositiveButton("确认")
            dialog.setOnDismissListener {

                startCameraPreview("h")
            }
            dialog.show()
        } else {
            // Clears the flags from any earlier report, so both requests must succeed again before
            // the report dialog appears.
            mDataSaveArray.fill(false)
            val map = HashMap<String, Any?>()
            map["archivesId"] = archivesId
            map["heartRate"] = latestFaceData?.physiologyState?.heartRate
            map["highPressure"] = latestFaceData?.physiologyState?.sbp
            map["lowPressure"] = latestFaceData?.physiologyState?.dbp
            map["breathe"] = latestFaceData?.physiologyState?.breath
            map["fatigue"] = latestFaceData?.physiologyState?.spo2
            map["hrv"] = latestFaceData?.physiologyState?.hrv
            // These lines need latestFaceData to be non-null; note that the -1 check above also
            // passes when it is null.
            SPManager.getInstance()
                .saveInt("e", latestFaceData?.physiologyState!!.heartRate) //脉搏默认保存
            SPManager.getInstance().saveInt("a", latestFaceData?.physiologyState!!.sbp)
            SPManager.getInstance().saveInt("b", latestFaceData?.physiologyState!!.dbp)
            SPManager.getInstance().saveInt("c", latestFaceData?.physiologyState!!.breath)
            SPManager.getInstance().saveInt("f", latestFaceData?.physiologyState!!.spo2)

            SPManager.getInstance().saveString("reportId", archivesId)
            val obj = JSONObject(map)

            //情绪数据
            val map2 = HashMap<String, Any?>()
            map2["archivesId"] = archivesId
            // The emotion history gathered for the current videoId, serialized by Gson together
            // with the archive id; it is null if no list exists for that id.
            map2["params"] = mEmotionStateDataMaps[videoId]
            val json2 = GsonUtils.toJson(map2)

            OkHttpUtils.getInstance().postJson("https://api.example/health/psychology/api/add", json2, null, false, object :
                GsonArrayCallback<BaseBean>() {
                override fun failed(call: Call, exception: IOException) {
                    startCameraPreview("g")
                    ToastUtils.showShort("请求失败")
                }

                override fun success(response: BaseBean?) {
                    if (response != null) {
                        if (response.result == 200) {
                            mDataSaveArray[0] = true
                            notifyUIUploadSuccess()
                        } else {
                            ToastUtils.showShort(response.error)
                            startCameraPreview("f")
                        }
                    }
                }
            })

            //生理数据保存
            OkHttpUtils.getInstance().postJson("https://api.example/health/physiology/api/add", obj.toString(), null, false, object :
                GsonArrayCallback<BaseBean>() {
                override fun failed(call: Call, exception: IOException) {
                    startCameraPreview("e")
                    ToastUtils.showShort("请求失败")
                }

                override fun success(response: BaseBean?) {
                    if (response != null) {
                        if (response.result == 200) {
                            mDataSaveArray[1] = true
                            notifyUIUploadSuccess()

                        } else {
                            ToastUtils.showShort(response.error)
                            startCameraPreview("d")
                        }
                    }
                }
            })
        }
        // Runs in both branches. It stops the progress timer and the 15 s and 30 s tasks, and
        // cancelCountDownTimer then sets progress to 100.
        stopTimer()
        timeCancel()
        cancelCountDownTimer()

    }

    //通知生理报告和情绪报告生成成功
    private fun notifyUIUploadSuccess() {
        // The callback that finishes second passes this check. For example, if the emotion upload
        // returns first, it sets index 0 and the check fails; the physiology response then sets
        // index 1 and the dialog shows.
        if (mDataSaveArray[0] == true && mDataSaveArray[1] == true) {

            play(R.raw.voice30)
            SPManager.getInstance().saveString("aaa", "aaa")
            Commom2222Dialog(
                context,
                R.style.dialog, "报告已生成是否前去查看"
            ) { dialog, confirm ->
                if (confirm) {
                    val intent = Intent(activity, ReportActivity::class.java)
                    activity?.startActivity(intent)
                    dialog.dismiss()
                } else {
                    // Declining keeps the user on this screen and restarts the preview; confirming
                    // opens the report.
                    startCameraPreview("c")
                }
            }
                .setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.VISIBLE)
                .setNegativeButton("取消")
                .setPositiveButton("确认")
                .show()

        }


    }

    /**
     * Controls only whether the report entry can be clicked.
     */
    private fun unEnabledClick(isClick: Boolean) {
        requireView().findViewById<TextView>(R.id.iv_report).isEnabled = isClick
    }


    /**
     * Set by the start click and cleared when recording stops. It is also read from Timer threads
     * and IO coroutines.
     */
    var isStartedStatus = false

    //30秒录制完成的回调
    private fun onRecordingFinished() {
        activity?.runOnUiThread {
            if (isShowProgress) {
                cancelCountDownTimer()
                hasFace = false


                requireView().findViewById<Button>(R.id.btn_start).text = "开始"

                uploadData()

            }
        }
    }

    /**
     * Shows the progress dialog with an upload message and then starts the emotion upload.
     */
    private fun uploadData() {
        if (isShowProgress) {
            progressDialog.show()

            progressDialog.setMessage("正在上传，请稍等...")
            startUpload()
        }
    }

    private fun upload15SecondVideo() {
        Log.d("homeFragment", "homeFragment15s: ${Z.getBaseUrl()}api/receiveFiles----->" + recordingView.getSaveVideoPath())
        val request = RxHttp.postForm(Z.getBaseUrl() + "api/receiveFiles")
            .addFile("file", File(recordingView.getSaveVideoPath()))
            .upload(AndroidSchedulers.mainThread()) { }
            .asString()
            .life(this)
            .subscribe({
                if (isShowProgress) {
                    progressDialog.cancel()
                    isShowProgress = false
                }

                Log.d("homeFragment", "upload15SecondVideo: 成功")
            }, {
                if (isShowProgress) {
                    progressDialog.cancel()
                    isShowProgress = false
                }

                Log.d("homeFragment", "upload15SecondVideo: 失败--->" + it.message)
            })
    }


    // 上传情绪数据和 videoId
    private fun startUpload() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list: List<Emotion> = MyApplication.getApp().dbManager.personList()
            val listJson = Gson().toJson(list)
            val url = Z.getBaseUrl() + "api/increase"
            Log.d("homeFragment_sUploadUrl", url)
            // life() ties the request to the fragment's lifecycle, and observeOn moves the
            // callbacks onto the main thread so they can touch views.
            RxHttp.postForm(url)
                .add("method", listJson)
                .add("videoId", videoId)
                .upload(AndroidSchedulers.mainThread()) { }
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .life(this@HomeFragment)
                .subscribe({

                    if (isShowProgress) {

                        // The 3 s delay runs on the main scheduler because showReport builds a
                        // dialog.
                        Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe() {
                                showReport { toReport() }
                                reportDialog.show()


                            }
                    }
                    Log.d("homeFragment", "startUpload: 上传成功")
                    unEnabledClick(true)
                    deleteAllData()

                }, {
                    if (isShowProgress) {
                        progressDialog.cancel()
                    }
                    unEnabledClick(true)
                    ToastUtils.showShort(it.message.toString())
                    Log.d("homeFragment", "startUpload: 上传失败")

                })
        }
    }

    internal lateinit var progressDialog: ProgressDialog
    /**
     * Only builds the dialog and stores it in reportDialog; the caller has to show it. The
     * positive button runs callBack and then cancels the dialog.
     */
    private fun showReport(callBack: () -> Unit) {
        val builder = AlertDialog.Builder(requireActivity())
        val dialog = builder.setMessage("报告已生成！是否查看？")
            .setPositiveButton(
                ("确定")
            ) { _, _ ->
                callBack()
                reportDialog.cancel()
            }
            .setNegativeButton("取消") { _, _ ->
                reportDialog.cancel()
            }
            .create()


        reportDialog = dialog

    }


    private fun retryUpload() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("上传失败，是否需要重试?点击取消会删除刚刚的视频数据，需要重新录制！")
            .setNegativeButton("取消") { _, _ ->
                deleteAllData()
            }
            .setPositiveButton("重试") { _, _ ->
                startUpload()
            }
            .setCancelable(false)
            .create()

        dialog.show()


    }

    /**
     * 删除所有情况，删除excel表中的数据和需要上传的视频
     */
    private fun deleteAllData() {
        lifecycleScope.launch(Dispatchers.IO) {
            Log.d("homeFragment", "deleteAllData: 删除的条数-->" + MyApplication.getApp().dbManager.deleteAll())
            val videoFile = File(ScreenRecordService.mVideoPath)
            if (videoFile.exists()) {
                Log.d("homeFragment", "deleteAllData: 视频存在，删除，->" + videoFile.delete())
            } else {
                Log.d("homeFragment", "deleteAllData: 视频不存在")
            }
            withContext(Dispatchers.Main) {
                dismissDeleteProgress()
                setProgress(0)
            }
        }


    }

    /**
     * Finishes the activity and ends the process 500 ms later on the handler thread, which leaves
     * time for the finish to start.
     */
    private fun exitApp() {
        (context as Activity).finish()
        handler.postDelayed({ exitProcess(0) }, 500)
    }

    /**
     * Restarts the preview and registers the receiver for three app actions. RECEIVER_NOT_EXPORTED
     * limits delivery to broadcasts from this app, and the registration is paired with the
     * unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        startCameraPreview("b")
        val intentFilter = IntentFilter()
        intentFilter.addAction("actionBackPressed")
        intentFilter.addAction("actionExitApp")
        intentFilter.addAction("navToSettingFragment")
        requireContext().registerReceiver(
            mReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )

    }

    /**
     * Reopens the camera only when the recorder exists and its TextureView surface is ready,
     * because onStop releases the camera.
     */
    override fun onStart() {
        super.onStart()
        if (::recordingView.isInitialized && requireView().findViewById<TextureView>(R.id.id_surface_main_activity).isAvailable) {
            recordingView.recorderClient.videoClient.startCamera()
        }
    }

    /**
     * While hidden, the countdown, preview and any playing voice stop; becoming visible restarts
     * the preview.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHide = hidden
        if (hidden) {
            stopCountdown("")
            stopCameraPreview()

            if (player?.isPlaying == true) {
                player?.stop()
            }

        } else {
            startCameraPreview("a")
        }
    }

    /**
     * s is only logged, to tell the calling sites apart. The call does nothing until the recorder
     * exists and the TextureView surface is available.
     */
    private fun startCameraPreview(s: String) {
        Log.d("aaaaaaaaaaaaaaa", s)
        if (::recordingView.isInitialized && requireView().findViewById<TextureView>(R.id.id_surface_main_activity).isAvailable) {
            recordingView.recorderClient?.videoClient?.startPreview()
        }
    }

    /**
     * The unregister matches the register in onResume; without it, the next onResume would
     * register the same receiver again.
     */
    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(mReceiver)
        if (player?.isPlaying == true) {
            player?.stop()
        }
        stopCountdown("")
        stopCameraPreview()

    }

    /**
     * Has the same guard as startCameraPreview, so it is safe before the CAMERA grant has created
     * the recorder.
     */
    private fun stopCameraPreview() {
        if (::recordingView.isInitialized && requireView().findViewById<TextureView>(R.id.id_surface_main_activity).isAvailable) {
            recordingView.recorderClient.videoClient.stopPreview()
        }
    }

    /**
     * Turns off an active recording first, then resets the timers and progress through
     * stopRecordOperation and releases the camera, which onStart reopens.
     */
    override fun onStop() {
        super.onStop()

        if (isStartedStatus && ::recordingView.isInitialized) {
            isStartedStatus = false
            recordingView.startOrStop()
        }
        if (::recordingView.isInitialized) {
            stopRecordOperation()
            recordingView.recorderClient.videoClient.releaseCamera()
        }
        // The next frame rebuilds the detector for the camera in use then, e.g. one chosen in settings.
        faceDetectManager?.release()

    }

    /**
     * Tears everything down. It releases the managers, removes the lifecycle observer, quits the
     * handler thread after the work already due, cancels all timers and the countdown job, and
     * stops emotion sampling.
     */
    override fun onDestroy() {
        super.onDestroy()
        homeViewModel.onDestroy()
        physiologyManager?.onDestroy()
        if (::recordingView.isInitialized) {
            recordingView.onDestroy()
        }

        unregisterLifecycleObservers()
        faceDetectManager?.release()
        handlerThread.quitSafely()
        stopTimer()
        startCountdownJob.cancel()
        stopInsertData()
        timeCancel()

    }

    /**
     * Cancels the 15 s and 30 s tasks and clears them, so a later start click schedules fresh
     * ones.
     */
    private fun timeCancel() {
        timer15?.cancel()
        timer15 = null
        timer30?.cancel()
        timer30 = null
    }

    private fun stopInsertData() {
        mTimerData?.cancel()
        mTimerData = null
    }

    private fun registerLifecycleObservers() {
        lifecycle.addObserver(Camera1Manager)
    }

    private fun unregisterLifecycleObservers() {
        lifecycle.removeObserver(Camera1Manager)
    }

    /**
     * Called once for each granted permission. CAMERA creates the recorder on the preview
     * TextureView. WRITE_EXTERNAL_STORAGE loads the config and then waits for one queued action;
     * that action, initCamera, runs on this GlobalScope background coroutine, not on the UI
     * thread.
     */
    override fun hasPermission(permission: String) {

        when (permission) {

            Manifest.permission.CAMERA -> {
                Log.i("homeFragment", "hasPermission: ")

                recordingView =
                    RecordingView(
                        activity,
                        view?.findViewById<TextureView>(R.id.id_surface_main_activity)
                    )
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                GlobalScope.launch {
                    ConfigManager.init(Z.getConfigParamPath())
                    val action = mChannel.receive()
                    action()
                }


            }
            else -> {}
        }
    }

    /**
     * The send suspends until hasPermission receives it, so this coroutine waits for the
     * write-storage grant.
     */
    private fun sendInitCamera() {
        GlobalScope.launch {
            mChannel.send { initCamera() }
        }
    }

    internal val simpleFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * progressDialog must exist before uploadData runs, and emotion sampling starts here with
     * mTimerData, which onViewCreated has just created.
     */
    private fun initView(view: View) {
        progressDialog = ProgressDialog(activity)


        // 进行数据的插入
        insertEmotionData()

        // 初始化数据
        initTitle(view)

    }

    /**
     * Runs on the UI thread and skips the update when the view is gone. The emotion adapter gets a
     * copy, while the histogram history stores the original instance.
     */
    private fun updateView(data: HomeViewModel.FaceAnalyzeData) {
        runOnUi {
            if (view == null) return@runOnUi
            this.latestFaceData = data
            updatePhysiologyData(data.physiologyState)
            updateEmotionData(data.emotionState.copy())
            updateEmotionHistogramBar(data.emotionState)
            requireView().findViewById<MyRatingStarView>(R.id.id_view_star_rating).updateRating(data.snrLevel)
        }
    }


    /**
     * Every second from t = 0, this stores one Emotion row, but only while recording, with a
     * result present and isShowProgress false. Anger and fear are summed into one value; for
     * example, anger 10 and fear 5 are stored as 15.
     */
    private fun insertEmotionData() {

        mTimerData?.schedule(object : TimerTask() {
            override fun run() {
                if (latestFaceData == null) {
                    Log.d("homeFragment", "run: is null ")
                    return
                }
                if (!isShowProgress) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val emotionState: HomeViewModel.EmotionState = latestFaceData!!.emotionState.copy()
                        //开心
                        // 愤怒 + 恐惧
                        // 悲伤
                        // 惊讶
                        val joyValue = emotionState.glad
                        val angerFearValue = emotionState.anger + emotionState.fear
                        val sad = emotionState.sorrow
                        val surpriseValue = emotionState.surprise
                        val calmValue = emotionState.calmness
                        val emotion = Emotion(joyValue, angerFearValue, sad, surpriseValue, calmValue)

                        if (isStartedStatus) {
                            if (!isShowProgress) {
                                MyApplication.getApp().dbManager.insertEmotion(emotion)
                            }
                        }
                    }


                }
            }
        }, 0L, 1000L)


    }

    /**
     * -1 marks a missing value and is shown as "-"; spo2 gets a percent sign, so 98 is shown as
     * "98%".
     */
    private fun updatePhysiologyData(physiologyState: HomeViewModel.PhysiologyState) {

        requireView().findViewById<TextView>(R.id.id_image_value_00).text = if (physiologyState.heartRate == -1) "-" else physiologyState.heartRate.toString()
        requireView().findViewById<TextView>(R.id.id_image_value_01).text = if (physiologyState.sbp == -1) "-" else physiologyState.sbp.toString()
        requireView().findViewById<TextView>(R.id.id_image_value_10).text = if (physiologyState.dbp == -1) "-" else physiologyState.dbp.toString()
        requireView().findViewById<TextView>(R.id.id_image_value_11).text = if (physiologyState.breath == -1) "-" else physiologyState.breath.toString()
        requireView().findViewById<TextView>(R.id.id_image_value_20).text = if (physiologyState.hrv == -1) "-" else physiologyState.hrv.toString()
        requireView().findViewById<TextView>(R.id.id_image_value_21).text = if (physiologyState.spo2 == -1) "-" else "${physiologyState.spo2}%"
        Log.i(
            "HomeFragment_z血氧",
            "spo2==" + if (physiologyState.spo2 == -1) "-" else physiologyState.spo2.toString()
        )
    }

    private fun updateEmotionData(emotion: HomeViewModel.EmotionState) {
        updateEmotionAdapterData(emotion)
        mDataBinding.setGladValue("${emotion.glad}")
    }

    /**
     * Appends the sample to the current videoId's list only while recording. The safe cast yields
     * null when there is no list, and the sample is then not recorded.
     */
    private fun updateEmotionHistogramBar(emotion: HomeViewModel.EmotionState) {
        // 记录情绪数据，上传服务器需要
        if (isStartedStatus) {
            val mutableList = mEmotionStateDataMaps[videoId] as? ArrayList<HomeViewModel.EmotionState>
            mutableList?.add(emotion)
        }
        requireView().findViewById<VerticalProgress>(R.id.progress_gx).setProgress(emotion.glad)
        requireView().findViewById<VerticalProgress>(R.id.progress_bs).setProgress(emotion.sorrow)
        requireView().findViewById<VerticalProgress>(R.id.progress_jx).setProgress(emotion.surprise)
        requireView().findViewById<VerticalProgress>(R.id.progress_fn).setProgress(emotion.anger)
        requireView().findViewById<VerticalProgress>(R.id.progress_kj).setProgress(emotion.fear)
        requireView().findViewById<VerticalProgress>(R.id.progress_pj).setProgress(emotion.calmness)
    }

    /**
     * Runs on the coroutine started in hasPermission and needs recordingView to be set already. It
     * sets up the physiology manager and the work mode and registers the frame listener. It also
     * routes config work-mode changes to workModeChanged and starts emotion recognition with the
     * view model's callback.
     */
    internal fun initCamera() {
        physiologyManager = PhysiologyManager()
        myWorkMode.init()

        recordingView.recorderClient.videoClient.setIOnPreviewFrameListener { data, camera_info, width, height ->

            cameraInfo = camera_info

            // Frame work is posted to the handler thread. A frame is dropped when the view or its
            // bitmap is missing.
            handler.post {

                val bitmap = view?.findViewById<TextureView>(R.id.id_surface_main_activity)?.bitmap ?: return@post
                processFaceDetect(
                    data, bitmap, width, height, 1f
                )
                // Face detection sees every frame, but the physiology manager gets the bitmap only
                // when the current work mode asks for it.
                if (currentWokMode.shouldProcessBitmap()) {
                    physiologyManager?.processBitmap(bitmap)
                }

            }

        }
        ConfigManager.workModChanged = { index -> workModeChanged(index) }
        physiologyManager?.init(30, Z.getFaceFrameUploadPathFaceInfo())

        ErManager.init(context as Activity, homeViewModel.emotionCallback)

    }

    /**
     * Formats to two decimals after a "0x" prefix; for example, 1.5 becomes "0x1.50".
     */
    private fun updateScaleUiText(value: Float) {
        val result = String.format("%.2f", value)
        updateTipsText("0x$result")
    }


    private fun processFaceDetect(
        data: ByteArray,
        bitmap: Bitmap,
        width: Int,
        height: Int,
        scale: Float
    ) {

        // When there is no detector, or it has been released, the frame is used only to build a
        // new one from the frame size, the overlay size, cameraInfo and User.cameraId. Detection
        // resumes with the next frame.
        if (faceDetectManager == null || faceDetectManager!!.isReleased) {
            Log.i("homeFragment", "HomeFragment processFaceDetect:  faceDetectManager  init")
            faceDetectManager =
                FaceDetectManager(
                    context,
                    width,
                    height,
                    view!!.findViewById<OverlayView>(R.id.id_view_overlay).width,
                    view!!.findViewById<OverlayView>(R.id.id_view_overlay).height,
                    scale,
                    cameraInfo,
                    User.cameraId
                )


            faceDetectManager!!.setFaceCountChanged { _, currentFaceCount ->


                myWorkMode.setCurrentFaceCount(currentFaceCount)
                Log.d("homeFragment", "检测的人脸数:-->$currentFaceCount ")
                // Cancelling the previous job before launching the next means only the latest
                // face-count change is still being handled.
                startDelayJob.cancel()
                startDelayJob = GlobalScope.launch {
                    hasFace = currentFaceCount > 0
                    processFaceDetectResult(currentFaceCount)
                }


            }
        } else {

            faceDetectManager!!.receiveNV21Data(data, bitmap, scale)
        }
    }


    /**
     * These start as plain Job instances so they can be cancelled before anything has been
     * launched.
     */
    private var startDelayJob: Job = Job()
    private var startCountdownJob: Job = Job()
    private var timerText = ""
    /**
     * Each call launches on a new MainScope, so the text is set on the main thread even when this
     * is called from background threads.
     */
    internal fun setTimerText(value: String) {

        timerText = value
        MainScope().launch {
            view?.findViewById<TextView>(R.id.id_tv_timer)?.text = value
        }
    }

    /**
     * Counts 3, 2, 1 at one-second steps in a child of the caller's coroutine. On normal
     * completion it shows the start text and clears it 1 s later; a cancelled job completes with a
     * cause, so that step is skipped. The single onJoin clause waits for the countdown and then
     * resets progress to 0.
     */
    internal suspend fun startCountDownJob() {

        startCountdownJob = CoroutineScope(coroutineContext).launch {
            for (i in 0 until 3) {
                setTimerText((3 - i).toString())
                delay(1000)
            }
        }.apply {

            invokeOnCompletion {
                if (it == null) {
                    setTimerText("开始!!")
                    runOnUi(1000L) {
                        setTimerText("")
                    }
                }
            }
        }

        select<Unit> {
            startCountdownJob.onJoin {

                runOnUi {
                    setProgress(0)
                }
            }
        }
    }

    private var changeTipJob: Job = Job()
    /**
     * Does nothing once the view or its timer text is gone. Otherwise it ends the measurement by
     * setting progress to 100, shows the message for 1 s and cancels the 15 s and 30 s tasks.
     */
    internal fun stopCountdown(message: String) {
        if (view?.findViewById<View>(R.id.id_tv_timer) == null)
            return
        LogUtils.d("stopCountdown------->>>message = $message")

        setProgress(100)
        updateTipsText(message)
        timeCancel()
    }

    private fun updateTipsText(message: String) {

        // Cancelling the pending clear job gives a newer message its full second before the text
        // is emptied.
        if (view?.findViewById<View>(R.id.id_tv_timer) == null)
            return

        setTimerText(message)
        changeTipJob.cancel()
        changeTipJob = MainScope().launch {
            delay(1000)
            setTimerText("")

        }
    }

    private fun setProgress(value: Int) {
        // Queues ProgressUpdate on the UI thread, so callers on Timer threads can use it.
        runOnUi(block = ProgressUpdate(this, value))
    }

    private var timer: Timer? = null
    /**
     * The current measurement progress, from 0 to 100, which the progress timer advances by one
     * per tick.
     */
    internal var progress = 0

    /**
     * Ticks every 300 ms and adds 1 each time. 100 ticks × 300 ms = 30 s, which matches the 30 s
     * recording timer. Once progress reaches 100, ProgressUpdate stops the timer. While the fragment
     * is hidden, each tick resets progress to 0.
     */
    private fun startTimer() {
        play(R.raw.voice_start)
        timer?.cancel()

        // A non-daemon Timer, so it keeps running until it is cancelled.
        timer = Timer(false)
        timer!!.schedule(object : TimerTask() {
            override fun run() {

                if (isHide) {
                    setProgress(0)
                    return
                }
                // Once progress reaches 100, the tick shows the completion message instead of
                // advancing further.
                if (progress >= 100) {
                    stopCountdown("检测完成")

                    return
                }
                setProgress(progress + 1)
            }
        }, 0, 300L)

    }

    /**
     * Returns early when no timer is running, so repeated calls from the various stop paths are
     * harmless.
     */
    internal fun stopTimer() {
        if (timer == null) return
        Log.d("homeFragment", "stopTimer: 停止 30 秒计时")
        timer?.cancel()
        timer = null
    }

    private fun initTitle(view: View) {

    }

    /**
     * Stops the countdown, notifies the work mode and releases the detector; the next frame builds
     * a new detector for the new mode.
     */
    internal fun workModeChanged(index: Int) {
        stopCountdown("切换工作模式")
        myWorkMode.workModeChanged()
        faceDetectManager?.release()
    }

    private fun cameraChanged() {
        stopCountdown("切换摄像头")
        myWorkMode.cameraChanged()
        faceDetectManager?.release()
    }

    private fun initSeekBarView() {

    }

    private fun updateSeekBar(value: Float) {

    }

    internal fun toReport() {
        activity?.startActivity(Intent(activity, ReportActivity::class.java))
    }

    fun switchCamera(view: View) {
    }

    fun getSimpleFormat(): SimpleDateFormat {
        return simpleFormat
    }

    /**
     * "navToSettingFragment" opens the settings screen, and "actionExitApp" finishes the activity
     * and then ends the process; "actionBackPressed" is only logged.
     */
    inner class EventBroadcast() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "actionBackPressed" -> {
                    Log.i("zc", "EventBroadcast onReceive: actionBackPressed")
                }

                "actionExitApp" -> {
                    this@HomeFragment.exitApp()
                }

                "navToSettingFragment" -> {

                    findNavController().navigate(R.id.action_navigation_home_to_fragmentSetting)
                }
            }
        }
    }

    private val scaleListener = object : AutoFitTextureView.IScaleValue {
        override fun initScaleValue(value: Float) {
            this@HomeFragment.updateSeekBar(value)
        }

        override fun updateScale(value: Float) {
            Log.i("HomeFragment_z", "scaleChanged: value: $value")
            updateScaleUiText(value)
            updateSeekBar(value)
        }

        override fun beginScale() {
            Log.i("HomeFragment_z", "scaleChanged: start:")
        }

        override fun endScale() {
            Log.i("HomeFragment_z", "scaleChanged: end:")
        }
    }
}
