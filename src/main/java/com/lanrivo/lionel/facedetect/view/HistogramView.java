/*
 * A LinearLayout that paints barCount vertical bars across its width, each bar as tall as a
 * percentage (0 to 100) of the view's height. Bar count, bar colour and the fallback value come
 * from the HistogramView XML attributes, and a background colour is set only when the XML gives
 * none. After its first layout the view registers itself with FaceDetectManager, keyed by its hit
 * rectangle and its tag. Callers push values through updateView, which clamps them and
 * invalidates. draw pads the list with the fallback value while it is still shorter than barCount.
 */
package com.lanrivo.lionel.facedetect.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lanrivo.lionel.facedetect.FaceDetectManager;
import com.lanrivo.lionel.facedetect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * this class description : 直方图控件，需要在xml中进行属性配置，java文件中关注updateView方法
 * initValue 初始默认高度 barColor 直方图颜色 barCount 直方图个数 background 控件背景颜色
 */
public class HistogramView extends LinearLayout implements IHistogramObserver {

    //内部确定
    private Paint paintBar = new Paint();

    //外部设置
    private int initValue = 0; //初始默认高度
    private int barColor = Color.parseColor("#aaaaaa"); //直方图颜色
    private int barCount = 5; //直方图个数
    private int backColor = Color.TRANSPARENT; //控件背景颜色

    //接收数据
    private List<Integer> data = new ArrayList<>();

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObserver();
        //加载配置属性
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Each getter falls back to the field's current default when the attribute is absent from
        // the XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HistogramView);
        initValue = typedArray.getInt(R.styleable.HistogramView_init_value, initValue);
        barColor = typedArray.getColor(R.styleable.HistogramView_bar_color, barColor);
        barCount = typedArray.getInt(R.styleable.HistogramView_bar_count, barCount);
        // Only an unset background is replaced, so a background given in XML is kept; the default
        // colour is transparent.
        if (this.getBackground() == null){
            setBackgroundColor(backColor);
        }
    }

    private void initObserver() {
        // 布局完成后按控件位置和tag向FaceDetectManager订阅直方图数据
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the subscription happens once, on the first
                // global layout, not after every relayout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect rect = new Rect();
                // getHitRect gives the view's bounds in its parent's coordinates; the tag must be
                // null or a String for the cast below.
                getHitRect(rect);
                FaceDetectManager.subscribeHistogrameData(rect, (String) getTag(), HistogramView.this);
            }
        });

    }

    private void initPaintBar() {
        paintBar.setStyle(Paint.Style.FILL);
        paintBar.setColor(barColor);
        paintBar.setStrokeWidth(1);
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        // The paint is reloaded from barColor on every draw.
        initPaintBar();
        // With the origin at the bottom, bars grow upward into negative y.
        canvas.translate(0, getHeight()); // 移动坐标系到控件底部
        // Padding ensures data.get(i) below has an entry for each bar, even before the first
        // updateView.
        if (data.size() < barCount) {
            initData();
        }
        // Example: width 300 and barCount 5 give bars 60 px wide, so the third bar spans x 120 to
        // 180.
        float divid = getWidth() * 1.0f / barCount;
        for (int i = 0; i < barCount; ++i) {
            // The top edge is -height*value/100: with height 200 and value 40 the bar runs from y
            // -80 to 0, which is 40 percent of the view.
            canvas.drawRect(i * divid, - getHeight() * data.get(i) / 100f, (i + 1) * divid, 0, paintBar);
        }
    }

    private void initData() {
        // Only the missing entries are appended, and values already present are kept.
        for (int i = data.size(); i < barCount; ++i) {
            data.add(initValue);
        }
    }

    // 数据不足barCount个时用initValue补齐，每个值限制在0~100之间
    public void updateView(List<Integer> newData) {
        // Values beyond index barCount-1 are dropped, and an empty list gives all-initValue bars.
        // Example: with barCount 5 and initValue 0, [120, -3, 50] becomes [100, 0, 50, 0, 0].
        int size = newData.size();
        data.clear();
        for (int i = 0; i < barCount; ++i) {
            int value = i < size ? newData.get(i) : initValue;
            if (value < 0) {
                data.add(0);
            } else if (value > 100) {
                data.add(100);
            } else {
                data.add(value);
            }
        }
        invalidate(); // 会调用draw() 方法
    }

    /**
     * 生成测试数据
     */
    public List<Integer> getTestData(){
        // Each value is uniform from 0 to 99, one per bar, so the list can go straight to
        // updateView.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < barCount; ++i){
            data.add(new Random().nextInt(100));
        }
        return data;
    }

    // 接收直方图数据方法
    @Override
    public void receiveHistogramData(HistogramData data) {

    }
}
