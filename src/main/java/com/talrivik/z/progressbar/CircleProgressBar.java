/*
 * Reads its colours and starting progress from XML attributes once, in the constructor, and draws
 * two stroked arcs on the same oval each time it draws. setProgress only stores the value and
 * requests a redraw.
 */
package com.talrivik.z.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress bar: the back ring in back_color and, clockwise from the top, the progress arc
 * (0 to 100) in solid_color.
 */
public class CircleProgressBar extends View {

    private static final String DEFAULT_SOLID_COLOR = "#fff2a670";

    private int progressPercent = 0;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        solidPaint.setColor(typedArray.getColor(R.styleable.CircleProgressBar_solid_color, Color.parseColor(DEFAULT_SOLID_COLOR)));
        backPaint.setColor(typedArray.getColor(R.styleable.CircleProgressBar_back_color, Color.LTGRAY));
        progressPercent = typedArray.getInt(R.styleable.CircleProgressBar_progress, 0);
        typedArray.recycle();
        // Ring stroke is 6 dp in pixels, e.g. 18 px at density 3.
        float ringWidth = 6 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{backPaint, solidPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
        }
        // Round caps reach past the arc ends by half the stroke width.
        solidPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * set progress
     */
    public void setProgress(int progress) {
        this.progressPercent = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring's outer edge meets the view bounds
        // instead of being clipped.
        float half = solidPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Clamped only when drawing, e.g. 150 draws a full ring and -5 none; the stored value
        // keeps what was set.
        int percent = Math.max(0, Math.min(100, progressPercent));
        // The sweep starts at -90 degrees, the top; 25 percent sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, solidPaint);
    }
}
