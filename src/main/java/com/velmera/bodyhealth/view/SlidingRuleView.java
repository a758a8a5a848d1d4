/*
 * Vertical ruler whose settled state is value, the number of ticks counted from the top, plus a
 * transient pixel offset while a finger drags. onDraw places tick i at centreY + (i − value −
 * offset/interval) × interval and labels every tenth tick with max − i. A drag changes only
 * offset. Lifting the finger rounds offset into whole ticks, clamps value to 0..max−min and
 * reports the result. setValue discards any pending offset.
 */
package com.velmera.bodyhealth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直刻度尺：上端为max，向下递减；value为从顶端数起的刻度数，拖动松手后对齐到最近的刻度并回调
 */
public class SlidingRuleView extends View {

    /**
     * min only sets how many ticks exist (max − min + 1); the labels are computed from max alone.
     */
    private int min = 0, max = 100, value = 0;
    private int interval = 10, textOffset = 20;
    private float offset;
    private float lastY;
    private ScaleCallback ruleListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingRuleView(Context context) {
        this(context, null);
    }

    public SlidingRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        markPaint.setColor(Color.parseColor("#FF5A5F"));
        markPaint.setStrokeWidth(2 * density);
    }

    public void setValue(int value) {
        this.value = value;
        offset = 0;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * 刻度线间隔（px）
     */
    public void setInterval(int interval) {
        this.interval = interval;
        invalidate();
    }

    /**
     * 刻度值与刻度线之间的偏移量（px）
     */
    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
        invalidate();
    }

    public void setRuleListener(ScaleCallback ruleListener) {
        this.ruleListener = ruleListener;
    }

    /**
     * 布局完成后回调当前显示的刻度，不拖动也能取到默认值
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ruleListener != null) {
            // location is value × interval, the settled tick's pixel distance from the top tick.
            // The callback fires on every size change, not just the first layout.
            ruleListener.onRulerSelected(value * interval, value);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from intercepting the rest of a gesture that starts
                // inside the ruler.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // dragging up moves the ruler up, so the value under the centre line grows
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With interval 10, a drag offset of 27 px adds round(2.7) = 3 ticks, and −24 px
                // subtracts 2. Offset then returns to 0, so the redraw shows the snapped position.
                value += Math.round(offset / interval);
                value = Math.max(0, Math.min(max - min, value));
                offset = 0;
                invalidate();
                if (ruleListener != null) {
                    ruleListener.onRulerSelected(value * interval, value);
                }
                break;
        }
        return true;
    }

    private void clampOffset() {
        // Limits the drag so the centre line stops at tick 0 at one end and tick max − min at the
        // other. For example, with value 30, interval 10 and max − min of 100, offset stays within
        // −300..700.
        offset = Math.max(-value * interval, Math.min((max - min - value) * interval, offset));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // position is the fractional tick under the centre line; ticks that fall outside the view
        // height are skipped.
        float position = value + offset / interval;
        for (int i = 0; i <= max - min; i++) {
            float y = centerY + (i - position) * interval;
            if (y < 0 || y > getHeight()) {
                continue;
            }
            // Every tenth tick is half the width and labelled, every fifth is 35% of the width,
            // and the rest are 20%.
            boolean longLine = i % 10 == 0;
            float length = getWidth() * (longLine ? 0.5f : i % 5 == 0 ? 0.35f : 0.2f);
            canvas.drawLine(0, y, length, y, linePaint);
            if (longLine) {
                // Adding a third of the text size to y roughly centres the label vertically on its
                // tick line.
                canvas.drawText(String.valueOf(max - i), length + textOffset, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        canvas.drawLine(0, centerY, getWidth(), centerY, markPaint);
    }

    public interface ScaleCallback {
        void onRulerSelected(int location, int value);
    }
}
