// Stand-in for MPAndroidChart's LineChart (v3.1 API): a plain view that draws its data sets' lines, fills and axes.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private final float density;
    private LineData data;
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private float[] offsets;
    private boolean touchEnabled = true;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private float maxHighlightDistance = 500f;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private Highlight highlight;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /**
     * Only redraws, unlike MPAndroidChart, which also recomputes the data's minimum and maximum.
     * Here the ranges are read afresh on every draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** This chart neither drags nor zooms, so the next three only take the caller's setting. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** In dp: a touch farther than this from every point clears the highlight. */
    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, Easing.Linear, true);
        animate(durationMillisY, Easing.Linear, false);
    }

    private void animate(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * density;
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return range(xAxis, min, max);
    }

    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() == axis.getAxisDependency() && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        return range(axis, min, max);
    }

    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float min = axis.hasAxisMinimum() ? axis.getAxisMinimum() : dataMin;
        float max = axis.hasAxisMaximum() ? axis.getAxisMaximum() : dataMax;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    private float px(float x, float[] xr) {
        return content.left + (x - xr[0]) / (xr[1] - xr[0]) * content.width();
    }

    private float py(float y, float[] yr) {
        return content.bottom - (y - yr[0]) / (yr[1] - yr[0]) * content.height();
    }

    /** Label values spread evenly from min to max, at least granularity apart. */
    private static float[] labelValues(AxisBase axis, float[] r) {
        // Labels here start at the range minimum itself, unlike MPAndroidChart, which rounds the
        // step to a tidy value and starts at a multiple of it.
        int count = axis.getLabelCount();
        if (count <= 0) return new float[0];
        if (count == 1) return new float[]{r[0]};
        float step = Math.max((r[1] - r[0]) / (count - 1), axis.getGranularity());
        int n = (int) Math.floor((r[1] - r[0]) / step + 1e-4) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = r[0] + i * step;
        return values;
    }

    private void computeContent() {
        if (offsets != null) {
            content.set(offsets[0], offsets[1], getWidth() - offsets[2], getHeight() - offsets[3]);
            return;
        }
        // Margins are fixed: 10 dp on each side, plus 30 dp for each y-axis with outside labels
        // and 14 dp for each x-label side. MPAndroidChart instead measures the label text.
        float left = dp(10), top = dp(10), right = dp(10), bottom = dp(10);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) left += dp(30);
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()
                && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) right += dp(30);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            XAxis.XAxisPosition p = xAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += dp(14);
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += dp(14);
        }
        content.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        // The description and legend that the getters hand out are never drawn here, unlike
        // MPAndroidChart, which draws both when they are enabled.
        computeContent();
        float[] xr = xRange();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawXAxis(canvas, xr);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(content, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set, xr);
        }
        drawHighlight(canvas, xr);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        float[] yr = yRange(axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float lineX = left ? content.left : content.right;
        paint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = lineX + (left == outside ? -dp(4) : dp(4));
        for (float v : labelValues(axis, yr)) {
            float y = py(v, yr);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), axis.getGridLineWidth());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                text(axis.getTextColor());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX, y + dp(3), paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            stroke(axis.getAxisLineColor(), axis.getAxisLineWidth());
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] xr) {
        if (!xAxis.isEnabled()) return;
        XAxis.XAxisPosition p = xAxis.getPosition();
        boolean top = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.TOP_INSIDE;
        boolean bottom = p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : labelValues(xAxis, xr)) {
            float x = px(v, xr);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(xAxis.getGridColor(), xAxis.getGridLineWidth());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                text(xAxis.getTextColor());
                String label = xAxis.getValueFormatter().getFormattedValue(v);
                if (bottom) canvas.drawText(label, x, content.bottom + dp(12), paint);
                if (top) canvas.drawText(label, x, content.top - dp(4), paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            stroke(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
            if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float[] xr) {
        float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
        int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * phaseX));
        float[] xs = new float[count], ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX(), xr);
            ys[i] = py(e.getY() * phaseY, yr);
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(xs[i], ys[i - 1]);
                    path.lineTo(xs[i], ys[i]);
                    break;
                case HORIZONTAL_BEZIER:
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                    break;
                case CUBIC_BEZIER:
                    int prev = Math.max(i - 2, 0), next = Math.min(i + 1, count - 1);
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[prev]) * k, ys[i - 1] + (ys[i] - ys[prev]) * k,
                            xs[i] - (xs[next] - xs[i - 1]) * k, ys[i] - (ys[next] - ys[i - 1]) * k, xs[i], ys[i]);
                    break;
                default:
                    path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : yr[0];
            Path fill = new Path(path);
            fill.lineTo(xs[count - 1], py(fillY, yr));
            fill.lineTo(xs[0], py(fillY, yr));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        stroke(set.getColor(), set.getLineWidth());
        canvas.drawPath(path, paint);
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()) / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                text(set.getColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                // Point values always use this chart's default formatter, unlike MPAndroidChart,
                // which formats them with each data set's own value formatter.
                canvas.drawText(valueFormatter.getFormattedValue(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(5), paint);
                paint.setTextSize(dp(10));
            }
        }
    }

    private void drawHighlight(Canvas canvas, float[] xr) {
        ILineDataSet set = highlight == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return;
        float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
        float x = px(highlight.getX(), xr), y = py(highlight.getY(), yr);
        stroke(set.getHighLightColor(), 1f);
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
        // The marker's content is refreshed only on touch. MPAndroidChart calls refreshContent
        // before every marker draw.
        if (marker != null) marker.draw(canvas, x, y);
    }

    private void stroke(int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
    }

    private void text(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        // Every ACTION_UP picks a new highlight, even at the end of a drag, and tapping the
        // highlighted point again keeps it. MPAndroidChart highlights on a single tap and clears
        // the highlight when the same point is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlight = nearest(event.getX(), event.getY());
            if (highlight != null && marker != null) {
                ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                        marker.refreshContent(e, highlight);
                        break;
                    }
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Highlight nearest(float touchX, float touchY) {
        computeContent();
        float[] xr = xRange();
        Highlight best = null;
        float bestDistance = dp(maxHighlightDistance);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = (float) Math.hypot(px(e.getX(), xr) - touchX, py(e.getY(), yr) - touchY);
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
