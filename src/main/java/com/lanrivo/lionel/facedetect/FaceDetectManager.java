/*
 * Runs face detection on camera preview frames and passes the largest face to drawing observers
 * and listeners. The constructor starts a background handler thread and sets the detection kit's
 * input size to the preview and its output size to the parent view. receiveNV21Data drops frames
 * while one is being processed, and needProcess limits work to one frame per INTERVAL. Each
 * processed frame is rotated and flipped by the kit and detected. The largest face's rect and
 * landmarks are mapped into view coordinates through rotation, optional mirroring and scaling
 * about the view centre, and nose and forehead boxes are derived from them. Observers, the
 * gesture, histogram views and two listeners are static and shared by all instances, and release
 * stops the thread and the kit for good.
 */
package com.lanrivo.lionel.facedetect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;
import android.view.ScaleGestureDetector;

import com.lanrivo.lionel.facedetect.view.HistogramView;
import com.lanrivo.lionel.facedetect.view.IDrawObserver;
import com.lanrivo.lionel.facedetect.view.IGesture;
import com.lanrivo.lionel.z.ui.uiAdapter.DataAdapter;
import com.lanrivo.lionel.z.ui.uiAdapter.UiAdapter;
import com.tenginekit.AndroidConfig;
import com.tenginekit.KitCore;
import com.tenginekit.face.Face;
import com.tenginekit.face.FaceDetectInfo;
import com.tenginekit.face.FaceLandmarkInfo;
import com.tenginekit.model.TenginekitPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceDetectManager {
    /**
     * Every processed frame, including one with no faces, is delivered to each observer in the
     * order they subscribed; subscribeData skips observers the list already contains by equals.
     */
    private static List<IDrawObserver> observers = new ArrayList<>();
    private static IGesture mGesture = null;
    /**
     * Keyed by eye id, so subscribing again with the same id replaces the earlier view.
     */
    private static HashMap<String, HistogramView> histogramObserver = new HashMap<>();
    /**
     * Minimum milliseconds between processed frames, fixed once at class load by integer division:
     * a rate of 30 gives 33 ms and 15 gives 66 ms.
     */
    private static final long INTERVAL = 1000 / DataAdapter.INSTANCE.faceDetectorFrame();
    private HandlerThread thread = new HandlerThread("thread_NV21Data");
    /**
     * Scale used for the drawn face rect and landmarks; each posted frame overwrites it with its
     * own value.
     */
    private float scaleCoordinate = 1.0f;
    public boolean isReleased = true;
    /**
     * Hold the last frame's results; they are cleared every frame and replaced by the kit's lists
     * only when faces are found.
     */
    private List<FaceDetectInfo> faceDetectInfos = new ArrayList<>();
    private List<FaceLandmarkInfo> landmarkInfos = new ArrayList<>();
    private static FaceRectListener faceRectListener = null;
    public static PhysiologyDataListener physiologyDataListener;
    private Handler handler;
    private Context context;
    private final int mParentViewWidth, mParentViewHeight;
    private final int cameraPreviewWidth, cameraPreviewHeight;
    /**
     * False only while a posted frame is running on the handler thread, so extra frames are
     * dropped instead of queued.
     */
    private boolean isIdle = true;
    private long lastProcessTimeStamp = 0;
    /**
     * -1 means nothing has been reported yet, so the first report carries -1 as the previous
     * count, even when zero faces are seen.
     */
    private int lastFaceCount = -1;
    private int orientation;
    private Camera.CameraInfo cameraInfo;
    private int configCameraId;
    private FaceDetectInfosListener faceCountChangedListener = null;


    public static void subscribeData(IDrawObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Replaces any earlier gesture; setScaleGestureDetector forwards the detector only once one
     * has been submitted.
     */
    public static void submitGesture(IGesture gesture) {
        mGesture = gesture;
    }

    public void setScaleGestureDetector(ScaleGestureDetector mScaleDetector) {
        if (mGesture != null) {
            mGesture.setGesture(mScaleDetector);
        }
    }

    /**
     * Stores the view and saves the rect in the Coordinates singleton under the same eye id.
     */
    public static void subscribeHistogrameData(Rect mRect, String eyeId, HistogramView mHistogramView) {
        histogramObserver.put(eyeId, mHistogramView);
        Coordinates.getInstance().saveCoordinate(eyeId, mRect);
    }

    /**
     * quitSafely lets already-due messages run, and join waits for the thread to end, so the kit
     * is released only after any frame in progress finishes. An interrupted join is printed and
     * release carries on. A Java thread cannot be started twice, so a released instance cannot be
     * reused and a new one must be built.
     */
    public void release() {
        thread.quitSafely();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        KitCore.release();
        lastFaceCount = -1;
        isReleased = true;
    }

    public FaceDetectManager(Context context, int previewWidth, int previewHeight, int parentViewWidth, int parentViewHeight, float imageScale, Camera.CameraInfo cameraInfo, int cameraId) {
        isReleased = false;
        // The thread must be started before getLooper is called, or the handler has no looper to
        // bind to.
        thread.start();
        handler = new Handler(thread.getLooper());
        mParentViewWidth = parentViewWidth;
        mParentViewHeight = parentViewHeight;
        cameraPreviewWidth = previewWidth;
        cameraPreviewHeight = previewHeight;
        scaleCoordinate = imageScale;
        this.cameraInfo = cameraInfo;
        configCameraId = cameraId;
        // The camera engine gets a new SensorEventUtil, which registers for accelerometer updates
        // as it is built.
        CameraEngine.getInstance().init(cameraInfo, new SensorEventUtil(context));
        KitCore.init(
                context,
                AndroidConfig.create()
                        .setCameraMode()
                        .openFunc(AndroidConfig.Func.BlazeFace)
                        .openFunc(AndroidConfig.Func.Landmark)
                        .setDefaultInputImageFormat()
                        .setInputImageSize(previewWidth, previewHeight)
                        .setOutputImageSize(parentViewWidth, parentViewHeight));
    }

    /**
     * Returns true and records the time only when more than INTERVAL ms have passed since the last
     * accepted frame. Rejected frames leave the timestamp alone: with INTERVAL 33 and the last
     * frame at 1000, a frame at 1030 is rejected and one at 1034 is accepted.
     */
    private boolean needProcess() {
        long timeStamp = System.currentTimeMillis();
        if (timeStamp - lastProcessTimeStamp > INTERVAL) {
            lastProcessTimeStamp = timeStamp;
            return true;
        }
        return false;

    }

    //进行数据处理。
    public void receiveNV21Data(final byte[] mNV21Bytes, Bitmap cameraBitmap, Float scaleCoordinate) {
        // isIdle stays true until the posted task starts, so frames that arrive in that gap are
        // still posted and queue behind it.
        if (!isIdle)
            return;
        handler.post(() -> {
            // Unboxing the Float throws if the caller passes null.
            this.scaleCoordinate = scaleCoordinate;
            isIdle = false;
            processImage(mNV21Bytes, cameraBitmap);
            isIdle = true;
        });
    }

    private void processImage(final byte[] nv21Data, Bitmap cameraBitmap) {
        if (!needProcess())
            return;
        // Adds a device adapter offset to the camera orientation and wraps it, for example (270 +
        // 180) % 360 = 90.
        int orientation = (CameraEngine.getInstance().getCameraOrientation() + UiAdapter.INSTANCE.processImageOrientationAdapter(configCameraId)) % 360;
        KitCore.Camera.setRotation(
                orientation, //画面旋转角度
                true,  //画面是否水平翻转
                mParentViewWidth,  //输出图像 宽
                mParentViewHeight //输出图像高
        );
        Face.FaceDetect faceDetect = Face.detect(nv21Data);
        // Cleared first so that a frame with no faces sends observers an empty list and reports a
        // face count of zero.
        faceDetectInfos.clear();
        landmarkInfos.clear();
        List<Pair<List<TenginekitPoint>, Rect>> pairList = new ArrayList<>();
        if (faceDetect.getFaceCount() > 0) {
            faceDetectInfos = faceDetect.getDetectInfos();
            landmarkInfos = faceDetect.landmark2d();
            //算出最大人脸， 然后直接传出NV21 数据，等外部自由选择。
            Rect[] rects = new Rect[faceDetectInfos.size()];
            for (int j = 0; j < faceDetectInfos.size(); j++) {
                rects[j] = faceDetectInfos.get(j).asRect();
            }
            // The landmark list is read at the same index, so both kit lists must stay in the same
            // face order.
            Pair<Integer, Rect> faceProcess = findLargestRect(rects);
            Rect max_face = faceDetectInfos.get(faceProcess.first).asRect();
            // Scaled for drawing, while the copy below uses scale 1 for the raw-frame listener.
            max_face = convertRect(max_face, scaleCoordinate, orientation);
            Rect no_scale_face_rect = faceDetectInfos.get(faceProcess.first).asRect();
            no_scale_face_rect =  convertRect(no_scale_face_rect, 1, orientation);
            // The raw landmarks are kept for the nose, forehead, eye and mouth data; only the
            // drawn copy is scaled.
            List<TenginekitPoint> originLandmarks = landmarkInfos.get(faceProcess.first).landmarks;
            List<TenginekitPoint> landmark = convertPointFList(originLandmarks, scaleCoordinate, orientation);
            Rect noseRect = noseRect(originLandmarks);
            noseRect = convertRect(noseRect, 1, orientation);
            Rect foreheadRect = foreheadRect(originLandmarks);
            foreheadRect = convertRect(foreheadRect, 1, orientation);
            // pairList only ever holds the largest face.
            Pair<List<TenginekitPoint>, Rect> pair = new Pair<>(landmark, max_face);
            pairList.add(pair);
            // Both listeners run on the handler thread, not on the caller's thread.
            if (faceRectListener != null) {
                faceRectListener.receiveFaceData(no_scale_face_rect, nv21Data, cameraBitmap, cameraPreviewWidth, cameraPreviewHeight);
            }
            if (physiologyDataListener != null) {
                physiologyDataListener.update(foreheadRect, noseRect, cameraBitmap, getEyeLandmarks(originLandmarks), getMouthLandmarks(originLandmarks));
            }
        }
        // 判断数量是否发生变化
        checkFaceChanged(faceDetectInfos.size());
        for (IDrawObserver mObserver : observers) {
            mObserver.receiveFaceInfo(pairList);
        }
    }

    /**
     * lastFaceCount moves only when a listener is set, so a listener added later first hears about
     * the change from -1. For example, going from 1 face to 2 reports (1, 2), and a repeat of 2
     * reports nothing.
     */
    private void checkFaceChanged(int faceCount) {
        if (faceCountChangedListener != null && (lastFaceCount != faceCount)) {
            faceCountChangedListener.faceInfoCountChanged(lastFaceCount, faceCount);
            lastFaceCount = faceCount;
        }
    }

    /**
     * 获取两眼轮廓的标记点（第101~132个点）
     */
    private PointF[] getEyeLandmarks(List<TenginekitPoint> origin_landmarks) {
        // Needs at least 133 landmarks or get throws. It copies coordinates into new PointF
        // objects and leaves the kit's points untouched.
        PointF[] pointFList = new PointF[32];
        for (int i = 0; i < 32; i++) {
            int index = i + 101;
            TenginekitPoint point = origin_landmarks.get(index);
            PointF eye_point = new PointF(point.X, point.Y);
            pointFList[i] = eye_point;
        }
        return pointFList;
    }

    /**
     * Takes landmarks 180 through 211, so the list needs at least 212 entries.
     */
    private PointF[] getMouthLandmarks(List<TenginekitPoint> origin_landmarks) {
        PointF[] pointFList = new PointF[32];
        for (int i = 0; i < 32; i++) {
            int index = i + 180;
            TenginekitPoint point = origin_landmarks.get(index);
            PointF mouth_point = new PointF(point.X, point.Y);
            pointFList[i] = mouth_point;
        }
        return pointFList;
    }

    /**
     * The comparison is strictly greater, so ties keep the earlier face and all-zero areas return
     * index 0. An empty array would throw at the return.
     */
    private Pair<Integer, Rect> findLargestRect(Rect[] rectangles) {
        int maxArea = 0;
        int index = 0;
        for (int i = 0; i < rectangles.length; i++) {
            Rect rect = rectangles[i];
            int area = rect.width() * rect.height();
            if (area > maxArea) {
                maxArea = area;
                index = i;
            }
        }
        return new Pair<>(index, rectangles[index]);
    }

    /**
     * Each new corner lies 45% of the way from its first landmark toward its second, and the box
     * spans those points plus the top and bottom landmarks. It works in the kit's output
     * coordinates before any conversion.
     */
    private Rect noseRect(List<TenginekitPoint> origin) {
        TenginekitPoint nose_TL = origin.get(65);
        TenginekitPoint nose_BL = origin.get(48);
        TenginekitPoint nose_TR = origin.get(177);

        int leftMin = 34;                                         //左鼻翼最左侧
        TenginekitPoint leftMinPoint = origin.get(leftMin);

        int rightMin = 2;                                       //右鼻翼最右侧
        TenginekitPoint rightMinPoint = origin.get(rightMin);

        int top = 172;                                          //鼻上沟
        TenginekitPoint topPoint = origin.get(top);

        int bottom = 179;                                        //鼻头最低点
        TenginekitPoint bottomPoint = origin.get(bottom);

        float weight = 0.45f;
        // Example: leftMin X 100 and top X 200 give 100 × 0.55 + 200 × 0.45 = 145.
        TenginekitPoint newTopLeftCoord = new TenginekitPoint(leftMinPoint.X * (1 - weight) + topPoint.X * weight, leftMinPoint.Y * (1 - weight)
                + topPoint.Y * weight);
        TenginekitPoint newTopRightCoord = new TenginekitPoint(rightMinPoint.X * (1 - weight) + topPoint.X * weight, rightMinPoint.Y * (1 - weight)
                + topPoint.Y * weight);
        TenginekitPoint newRightBottomCoord = new TenginekitPoint(nose_TL.X * (1 - weight) + nose_TR.X * weight, nose_TL.Y * (1 - weight)
                + nose_TR.Y * weight);
        TenginekitPoint newBottomRightCoord = new TenginekitPoint(nose_BL.X * (1 - weight) + nose_TR.X * weight, nose_BL.Y * (1 - weight)
                + nose_TR.Y * weight);

        // The int casts truncate toward zero.
        int left = (int) Math.min(newTopLeftCoord.X, newRightBottomCoord.X);
        int top_2 = (int) Math.min(Math.min(newTopLeftCoord.Y, topPoint.Y), newTopRightCoord.Y);
        int right = (int) Math.max(newTopRightCoord.X, newBottomRightCoord.X);
        int bottom_2 = (int) Math.max(Math.max(newBottomRightCoord.Y, bottomPoint.Y), newRightBottomCoord.Y);

        return new Rect(left, top_2, right, bottom_2);
    }

    /**
     * Takes the midpoint of landmarks 76 and 92, pushes it away from landmark 169 by half their
     * distance, and reflects the two landmarks through that new centre to get the opposite
     * corners. Example: 76 at (100,200), 92 at (140,200) and 169 at (120,260) give centre
     * (120,200), new centre (120,170), and corners (100,140) and (140,140). The result is
     * Rect(100,140,140,200).
     */
    private Rect foreheadRect(List<TenginekitPoint> origin) {
        TenginekitPoint forehead_TL = origin.get(76);
        TenginekitPoint forehead_BL = origin.get(92);

        TenginekitPoint originCenterPoint = new TenginekitPoint((forehead_TL.X * 0.5f) + (forehead_BL.X * 0.5f),
                (forehead_TL.Y * 0.5f) + (forehead_BL.Y * 0.5f));
        TenginekitPoint bridgeOfNoseCoord = origin.get(169);
        TenginekitPoint newCenterPointCoord = new TenginekitPoint(originCenterPoint.X + (originCenterPoint.X - bridgeOfNoseCoord.X) * 0.5f,
                originCenterPoint.Y + (originCenterPoint.Y - bridgeOfNoseCoord.Y) * 0.5f);

        TenginekitPoint newForehead_TL = new TenginekitPoint(forehead_BL.X, forehead_BL.Y);
        TenginekitPoint newForehead_BL = new TenginekitPoint(forehead_TL.X, forehead_TL.Y);
        TenginekitPoint newForehead_BR = new TenginekitPoint(newCenterPointCoord.X * 2 - newForehead_TL.X, newCenterPointCoord.Y * 2 - newForehead_TL.Y);
        TenginekitPoint newForehead_TR = new TenginekitPoint(newCenterPointCoord.X * 2 - newForehead_BL.X, newCenterPointCoord.Y * 2 - newForehead_BL.Y);
        int left = (int) Math.min(newForehead_BR.X, newForehead_BL.X);
        int top = (int) Math.min(newForehead_BR.Y, newForehead_TR.Y);
        int right = (int) Math.max(newForehead_TR.X, newForehead_TL.X);
        int bottom = (int) Math.max(newForehead_BL.Y, newForehead_TL.Y);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Builds a new list in the same order; convertCoordinate copies each point, so the kit's list
     * is not changed.
     */
    private List<TenginekitPoint> convertPointFList(List<TenginekitPoint> originPointList, float scale, final int orientation_) {
        List<TenginekitPoint> result = new ArrayList<>();
        for (TenginekitPoint point : originPointList) {
            result.add(convertCoordinate(point, scale, orientation_)); //人脸识别的坐标转换
        }
        return result;
    }

    /**
     * Converts both corners and sorts them again, because rotation or mirroring can swap which
     * corner is top-left. The float edges are truncated to int.
     */
    private Rect convertRect(Rect rect, float scale, int orientation) {
        TenginekitPoint topLeft = new TenginekitPoint(rect.left, rect.top);
        TenginekitPoint bottomRight = new TenginekitPoint(rect.right, rect.bottom);

        TenginekitPoint topLeftTransform = convertCoordinate(topLeft, scale, orientation);
        TenginekitPoint bottomRightTransform = convertCoordinate(bottomRight, scale, orientation);

        float left = Math.min(topLeftTransform.X, bottomRightTransform.X);
        float right = Math.max(topLeftTransform.X, bottomRightTransform.X);
        float top = Math.min(topLeftTransform.Y, bottomRightTransform.Y);
        float bottom = Math.max(topLeftTransform.Y, bottomRightTransform.Y);

        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    private TenginekitPoint convertCoordinate(TenginekitPoint originPoint, float scaleFactor, int orientation_) {
        TenginekitPoint transPoint = new TenginekitPoint(originPoint.X, originPoint.Y);
        // The per-camera adapter offset is added here on top of the frame's orientation.
        int orientation = (orientation_ + UiAdapter.INSTANCE.coordinateRotationAdapter(configCameraId)) % 360;
        // Only 0, 90 and 180 remap the point; any other value, such as 270, keeps the kit's
        // coordinates. Example at 90 in a 1080×1920 view: (100,200) becomes (980,1720).
        switch (orientation) {
            case 0:
                transPoint.X = originPoint.Y;
                transPoint.Y = mParentViewWidth - originPoint.X;
                break;
            case 90:
                transPoint.X = mParentViewWidth - originPoint.X;
                transPoint.Y = mParentViewHeight - originPoint.Y;
                break;
            case 180:
                transPoint.X = mParentViewHeight - originPoint.Y;
                transPoint.Y = originPoint.X;
                break;
            default:
                break;
        }
        // The mirror is applied after rotation and before scaling.
        if (UiAdapter.INSTANCE.coordinateNeedMirrorForBackCamera(configCameraId)) {
            transPoint.X = mParentViewWidth - transPoint.X;
        }
        return scalePoint(transPoint, scaleFactor);
    }

    /**
     * Scales about the view centre and changes the given point in place, which is fine because
     * convertCoordinate passes its own copy. Example: width 1080 puts centreX at 540, so X 740 at
     * scale 1.5 becomes 540 + 200 × 1.5 = 840. Scale 1 returns the point unchanged, and scale 0 or
     * below throws.
     */
    private TenginekitPoint scalePoint(TenginekitPoint originPoint, float scaleFactor) {
        if (scaleFactor <= 0) {
            throw new RuntimeException("缩放比例只能大于0, 当前缩放比例: " + scaleFactor);
        }
        if (scaleFactor == 1) {
            return originPoint;
        }
        float centerX = (float) mParentViewWidth / 2;
        float centerY = (float) mParentViewHeight / 2;
        originPoint.X = centerX + (originPoint.X - centerX) * scaleFactor;
        originPoint.Y = centerY + (originPoint.Y - centerY) * scaleFactor;
        return originPoint;
    }

    /**
     * A per-instance listener, unlike the two static ones below; passing null stops the reports.
     */
    public void setFaceCountChanged(FaceDetectInfosListener faceDetectInfosListener) {
        faceCountChangedListener = faceDetectInfosListener;
    }

    public static void setFaceRectListener(FaceRectListener listener) {
        faceRectListener = listener;
    }

    /**
     * Replaces the shared listener used by every instance; the field is also public and can be set
     * directly.
     */
    public static void setPhysiologyDataListener(PhysiologyDataListener listener) {
        physiologyDataListener = listener;
    }

    public interface FaceRectListener {
        /**
         * faceRect is converted at scale 1; width and height are the camera preview size.
         */
        void receiveFaceData(Rect faceRect, byte[] bytes, Bitmap rotatedBitmap, int width, int height);
    }

    public interface FaceDetectInfosListener {
        /**
         * countBefore is -1 on the first report.
         */
        void faceInfoCountChanged(int countBefore, int newCount);
    }

    public interface PhysiologyDataListener {
        /**
         * forehead and nose are converted at scale 1; the 32 eye and 32 mouth points are raw kit
         * coordinates.
         */
        void update(Rect forehead, Rect nose, Bitmap bitmap, PointF[] eyeLandmarks, PointF[] mouthLandmarks);
    }

}
