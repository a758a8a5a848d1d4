/*
 * A view that draws detected faces: for each face, a shaded rectangle with corner brackets and
 * four selected landmark points as dots. On construction it subscribes to FaceDetectManager for
 * face data and offers itself to receive a ScaleGestureDetector. After its first layout it stores
 * its left offset in Coordinates. Face data arrives through receiveFaceInfo, which posts to the
 * main thread to replace faceInfos and invalidate, so draw reads the list on the UI thread. Touch
 * events go to the scale detector once one has been set.
 */
package com.lanrivo.lionel.facedetect.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanrivo.lionel.facedetect.Coordinates;
import com.lanrivo.lionel.facedetect.FaceDetectManager;
import com.tenginekit.model.TenginekitPoint;

import java.util.ArrayList;
import java.util.List;

public class OverlayView extends View implements IDrawObserver, IGesture {
    /**
     * Bound to the main looper, so face updates from any thread are applied and redrawn on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final Paint circlePaint = new Paint();
    private final Paint faceRectPaint = new Paint();
    private final Paint faceEdgePaint = new Paint();

    //手势处理接口
    private ScaleGestureDetector mScaleDetector = null;

    /**
     * Each pair holds one face's landmark list and its bounding rectangle; the field stays null
     * until the first update.
     */
    public List<Pair<List<TenginekitPoint>, Rect>> faceInfos;     //接收人脸坐标信息

    public OverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        FaceDetectManager.subscribeData(this);                    //获取人脸模型数据
        FaceDetectManager.submitGesture(this);                    //接收缩放手势
        initViewObserver();
    }

    //初始化画笔
    private void initPaint() {
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(false);

        // Eight hex digits are read as ARGB, so this is the edge colour below at low alpha, giving
        // a faint fill.
        faceRectPaint.setColor(Color.parseColor("#1506AAFE"));
        faceRectPaint.setStyle(Paint.Style.FILL);
        faceRectPaint.setStrokeWidth(1);

        faceEdgePaint.setColor(Color.parseColor("#06AAFE"));
        faceEdgePaint.setStyle(Paint.Style.STROKE);
        faceEdgePaint.setStrokeWidth(3);
        faceEdgePaint.setAntiAlias(true);
    }

    //获取OverlayView距父布局左边的距离
    private void initViewObserver() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed at once, so the offset is recorded only after
                        // the first layout.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // getLeft is relative to the parent, so this stores the view's offset
                        // within its parent layout.
                        Coordinates.overLayViewMargin  = OverlayView.this.getLeft();
                        Log.i("OverlayView.java" , " onGlobalLayout: " + " left: " + OverlayView.this.getLeft());
                    }
                });
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        //绘制人脸关键点和框
        if (faceInfos != null && !faceInfos.isEmpty()) {
            for (int i = 0; i < faceInfos.size(); ++i) {
                Pair<List<TenginekitPoint>, Rect> current = faceInfos.get(i);

                //获取指定的（4个）坐标点
                List<TenginekitPoint> keyPoints = getSpecifyPositions(current.first);

                for (int j = 0; j < keyPoints.size(); ++j) {
                    TenginekitPoint point = keyPoints.get(j);
                    // j doubles as the anchor index, so the order of the list from
                    // getSpecifyPositions decides which Coordinates style each point gets.
                    FPoint fp = convertCoordinate(j, point.X, point.Y);
                    circlePaint.setStyle(Paint.Style.FILL);
                    // The radius is looked up from the display again for every point.
                    canvas.drawCircle(fp.x, fp.y, getRadiusByMultiDpi(), circlePaint);
                }
                // The translucent fill is drawn after the dots, so it lies on top of them.
                drawFaceArea(canvas, current.second);
            }
        }
    }

    @Override
    public void setGesture(ScaleGestureDetector detector) {
        this.mScaleDetector = detector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("OverlayView_z", "onTouchEvent: " + " event: "  + event.getAction() + " gesture is null?: " + (mScaleDetector == null));
        //将触屏事件发送给缩放手势
        if(mScaleDetector != null){
            mScaleDetector.onTouchEvent(event);
        }
        // Returning true consumes every touch, including the down event, so this view keeps
        // receiving the whole gesture whether or not a detector is set.
        return true;
    }

    //画人脸框
    private void drawFaceArea(Canvas canvas, Rect faceArea) {
        // Each corner bracket is two lines running a fifth of the width or height inward from the
        // corner, found by the 0.8/0.2 mix with the opposite edge. Example: left 100 and right 200
        // give a top-left bracket ending at x 120.
        canvas.drawRect(faceArea, faceRectPaint);
        //左上角
        canvas.drawLine(faceArea.left, faceArea.top, faceArea.left * 0.8f + faceArea.right * 0.2f,faceArea.top, faceEdgePaint);
        canvas.drawLine(faceArea.left, faceArea.top, faceArea.left, faceArea.top * 0.8f + faceArea.bottom * 0.2f, faceEdgePaint);

        //左下角
        canvas.drawLine(faceArea.left, faceArea.bottom, faceArea.left * 0.8f + faceArea.right * 0.2f, faceArea.bottom, faceEdgePaint);
        canvas.drawLine(faceArea.left, faceArea.bottom, faceArea.left, faceArea.bottom * 0.8f + faceArea.top * 0.2f, faceEdgePaint);

        //右上角
        canvas.drawLine(faceArea.right, faceArea.top, faceArea.right * 0.8f + faceArea.left * 0.2f, faceArea.top, faceEdgePaint);
        canvas.drawLine(faceArea.right, faceArea.top, faceArea.right, faceArea.top * 0.8f + faceArea.bottom * 0.2f, faceEdgePaint);

        //右下角
        canvas.drawLine(faceArea.right, faceArea.bottom, faceArea.right, faceArea.bottom * 0.8f + faceArea.top * 0.2f, faceEdgePaint);
        canvas.drawLine(faceArea.right, faceArea.bottom, faceArea.right * 0.8f + faceArea.left * 0.2f, faceArea.bottom, faceEdgePaint);
    }

    // 根据不同设备的屏幕密度适配关键点画笔半径
    private float getRadiusByMultiDpi() {
        // getContext() must be an Activity or the cast fails. Up to 160 dpi (medium) gives 2 px,
        // up to 240 (high) 3, up to 320 (xhigh) 4, and anything denser 6; for example, 480 dpi
        // returns 6.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 2;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return 3;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 4;
        } else {
            return 6;
        }
    }

    /**
     * The landmark coordinates are kept unchanged; j only selects the anchor.
     */
    FPoint convertCoordinate(int j, float keyPointX, float keyPointY) {
        FPoint fp = new FPoint(j, keyPointX, keyPointY);
        return fp;
    }

    /**
     * These are the slots in the list built by getSpecifyPositions, and the keys FPoint maps to
     * Coordinates styles.
     */
    private static final int INDEX_RIGHT_TOP = 0;
    private static final int INDEX_LEFT_TOP = 1;
    private static final int INDEX_LEFT_BOTTOM = 2;
    private static final int INDEX_RIGHT_BOTTOM = 3;

    /**
     * Holds a point to draw and, for indices 0 to 3, the matching anchor from the Coordinates
     * singleton; any other index leaves anchor null.
     */
    static class FPoint {
        private int index;
        public float x, y;
        Point anchor;

        private Coordinates.EHistogramStyle getStyle(int index) {
            // The indices map to styles through the constants above, and any other index returns
            // null.
            if (index == INDEX_RIGHT_TOP) {
                return Coordinates.EHistogramStyle.RIGHT_TOP;
            } else if (index == INDEX_LEFT_TOP) {
                return Coordinates.EHistogramStyle.LEFT_TOP;
            } else if (index == INDEX_RIGHT_BOTTOM) {
                return Coordinates.EHistogramStyle.RIGHT_BOTTOM;
            } else if (index == INDEX_LEFT_BOTTOM) {
                return Coordinates.EHistogramStyle.LEFT_BOTTOM;
            }
            return null;
        }

        FPoint(int index, float x, float y) {
            this.x = x;
            this.y = y;
            Coordinates.EHistogramStyle style = getStyle(index);
            // The null check keeps indices outside 0 to 3 from querying Coordinates.
            if (style != null) {
                anchor = Coordinates.getInstance().getCoordinate(style);
            }
        }

        Point getPoint() {
            // Casting truncates toward zero, so 12.9 becomes 12.
            return new Point((int) x, (int) y);
        }
    }

    // 从人脸关键点中取出4个点，列表下标对应FPoint中的锚点索引
    private List<TenginekitPoint> getSpecifyPositions(List<TenginekitPoint> orgPoint) {
        // Landmark 165 goes into slot 0, 169 into slot 1, 177 into slot 2, and a point derived
        // from 203 and 44 into slot 3.
        List<TenginekitPoint> points = new ArrayList<>();
        TenginekitPoint rt = orgPoint.get(203);
        TenginekitPoint lt = orgPoint.get(44);
        TenginekitPoint lb = orgPoint.get(165);
        TenginekitPoint lm = orgPoint.get(169);
        TenginekitPoint lm2 = orgPoint.get(177);

        //x 按 0.4 : 0.6 加权、y 取中点，由 203 和 44 两点计算出新点
        TenginekitPoint rt2 = new TenginekitPoint(rt.X * 0.4f + lt.X * 0.6f, (rt.Y + lt.Y) * 0.5f);

        // Example of the derived point: 203 at (100, 40) and 44 at (200, 60) give (160, 50). The
        // adds run in index order, so each one appends at its constant's slot.
        points.add(INDEX_RIGHT_TOP, lb);
        points.add(INDEX_LEFT_TOP, lm);
        points.add(INDEX_LEFT_BOTTOM, lm2);
        points.add(INDEX_RIGHT_BOTTOM, rt2);
        return points;
    }

    @Override
    public void receiveFaceInfo(List<Pair<List<TenginekitPoint>, Rect>> faceInfos) {
        // Posting keeps the assignment and the invalidate on the main thread, and each later post
        // replaces the previously stored list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OverlayView.this.faceInfos = faceInfos;
                invalidate();
            }
        });
    }
}
