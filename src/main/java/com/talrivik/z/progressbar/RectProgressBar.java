/*
 * A custom view that draws a horizontal progress bar filling left to right by a percentage. The
 * constructor reads the XML attributes once and configures the paints. Each draw clamps the
 * percent to 0–100 and turns it into a pixel width, then picks a style. Style 0 draws a stroked
 * outline plus a filled rectangle. Style 1 draws a pill-shaped track, two half-discs joined by a
 * rectangle, and fills it with arcs and a rectangle. setProgress stores a new percent and requests
 * a redraw.
 */
package com.talrivik.z.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RectProgressBar extends View {

    private static final String DEFAULT_SOLID_COLOR = "#fff2a670";

    public int borderColor = 0;
    public int mSolidColor = 0;
    private int backColor = Color.GRAY;
    public int progressPercent = 0;

    /**
     * 当前progress的区间值
     */
    private float progressValue = 0.0f;

    /**
     * 0 selects outline plus bar and 1 selects the pill shape; any other value draws nothing
     * beyond super.draw.
     */
    private int rectStyle = 0;

    private Paint borderPaint = new Paint();
    private Paint solidPaint = new Paint();
    private Paint backPaint = new Paint();

    public RectProgressBar(Context context) {
        this(context, null);
    }

    public RectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        initPaint();
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.RectProgressBar);

        borderColor = typedArray.getColor(R.styleable.RectProgressBar_border_color, 0);
        mSolidColor = typedArray.getColor(R.styleable.RectProgressBar_solid_color, Color.parseColor(DEFAULT_SOLID_COLOR));
        progressPercent = typedArray.getInt(R.styleable.RectProgressBar_progress, 0);
        rectStyle = typedArray.getInt(R.styleable.RectProgressBar_rect_style, 0);
        // The default here is 0, a fully transparent colour, so without the attribute the field
        // initializer Color.GRAY is overwritten and the style 1 track is invisible.
        backColor  = typedArray.getColor(R.styleable.RectProgressBar_back_color, 0);
        Log.i("zc","initFromAttributes: rect:" + rectStyle);
        typedArray.recycle();
    }

    /**
     * init the value for use
     */
    private void initValue() {

        // Clamping happens here rather than in setProgress, so out-of-range values are stored as
        // given. With width 200 and percent 40, progressValue becomes 80 pixels.
        progressPercent = Math.max(progressPercent, 0);
        progressPercent = Math.min(progressPercent, 100);

        int rectWidth = getWidth();
        progressValue = rectWidth * progressPercent / 100.0f;
    }

    private void initPaint() {
        // When borderColor is 0 the paint keeps its default FILL style, but drawBorder still
        // paints with colour 0, so no visible border appears.
        if (borderColor != 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
            borderPaint.setColor(this.borderColor);
        }

        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(mSolidColor);
        solidPaint.setStrokeWidth(1);

        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backColor);

    }

    /**
     * set progress
     */
    public void setProgress(int progress) {
        this.progressPercent = progress;
        invalidate();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // This runs on every draw because the pixel value depends on the current getWidth().
        initValue();

        switch (rectStyle) {
            case 0:
                drawStyle0(canvas);
                break;
            case 1:
                drawStyle1(canvas);
                break;
        }
    }

    private void drawStyle0(Canvas canvas) {
        drawBorder(canvas);
        drawSolid(canvas);
    }


    private void drawBorder(Canvas canvas) {
        borderPaint.setColor(borderColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
    }

    private void drawSolid(Canvas canvas) {
        solidPaint.setColor(mSolidColor);
        canvas.drawRect(0, 0, progressValue, getHeight(), solidPaint);
    }

    private void drawStyle1(Canvas canvas) {

        int height = getHeight();
        int width = getWidth();
        // The shorter side is the cap diameter, so both end caps stay circular when the view is
        // wider than tall.
        int min = Math.min(height, width);

        // draw back
        RectF leftOval = new RectF(0,0,min,min);
        Rect rect = new Rect(min/2, 0, width - min/2, min);
        RectF rightOval = new RectF(width - min, 0, width, min);

        // With useCenter false and a FILL paint, a 180-degree sweep from 90 fills the left
        // half-disc; the sweep from 270 on the right oval fills the right half.
        canvas.drawArc(leftOval,90,180,false, backPaint);
        canvas.drawRect(rect, backPaint);
        canvas.drawArc(rightOval,270,180,false, backPaint);

        // draw solid
        solidPaint.setColor(mSolidColor);
        Paint paint = solidPaint;
        Log.i("zc","drawStyle1:  width: " + getWidth() + "value: " + progressValue);
        // The left cap fills as a chord segment whose sweep grows linearly with the value. With
        // min 40 and progressValue 10, start is 135 and the sweep is 90 degrees.
        if (progressValue < min / 2f) {
            float value = progressValue;
            float start = 180 -  90 * value / (min/2f);
            float angle = 2 * (180 -start);
            canvas.drawArc(leftOval, start,angle ,false, paint);
        }
        else if (progressValue >= min / 2f && progressValue <= width - min / 2f) {
            Rect rect1 = new Rect(min/2, 0, (int)progressValue, min);
            canvas.drawArc(leftOval,90,180,false, paint);
            canvas.drawRect(rect1, paint);
        }
        else {
            canvas.drawArc(leftOval,90,180,false, paint);
            canvas.drawRect(rect, paint);
            // This is negative once progress passes the right cap's centre. With width 200, min 40
            // and progressValue 190, value is -10, so start is 45 and the sweep is 270 degrees. At
            // 200 the start reaches 0 and the sweep is a full 360-degree circle.
            float value = width - min/2f - progressValue ;
            float start = 90 + value * 90 /( min/2f);
            float angle = 2 * (180 - start);
            canvas.drawArc(rightOval, start,angle ,false, paint);
        }

    }
}
