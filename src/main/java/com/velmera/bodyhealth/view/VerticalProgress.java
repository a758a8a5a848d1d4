/*
 * Draws two rectangles: the whole area in the first colour, then the second colour covering the
 * bottom progress percent of the height.
 */
package com.velmera.bodyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 竖直进度条: filled from the bottom by the progress, 0..100.
 */
public class VerticalProgress extends View {
    private final Paint backPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private int progress = 0;

    public VerticalProgress(Context context) {
        this(context, null);
    }

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setColor(Color.parseColor("#06AAFE"));
    }

    public void setProgress(int progress) {
        // Values are clamped, so setProgress(150) draws full and −5 draws empty.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
        // The fill's top edge is height × (100 − progress) / 100; at 30 on a 200 px view the fill
        // starts at y 140.
        canvas.drawRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight(), progressPaint);
    }
}
