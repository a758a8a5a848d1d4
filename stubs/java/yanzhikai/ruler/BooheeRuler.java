// Stand-in for BooheeRuler: a plain horizontal ruler that reports the scale under its centre once laid out and as it is dragged or set.
package yanzhikai.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Scales are whole units (tenths of a kilogram), a long tick and label every ten. */
public class BooheeRuler extends View {
    private static final float MIN_SCALE = 0f;
    private static final float MAX_SCALE = 3000f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float unit;
    private float position = 500f;
    private int reported = -1;
    private float lastX;
    private RulerCallback callback;

    /**
     * Unlike the library's ruler, which takes its range, start scale and look from its XML
     * attributes, this stub ignores attrs and always spans 0 to 3000, starting at 500.
     */
    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        unit = 8 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public float getCurrentScale() {
        return Math.round(position);
    }

    public void setCurrentScale(float scale) {
        moveTo(scale);
    }

    private void moveTo(float scale) {
        position = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        int current = Math.round(position);
        if (current != reported) {
            reported = current;
            if (callback != null) callback.onScaleChanging(current);
        }
        invalidate();
    }

    /** Once laid out, the scale it shows is reported as if it had been set. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reported = -1;
        moveTo(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(position + (lastX - event.getX()) / unit);
                lastX = event.getX();
                return true;
            // On release this stub snaps at once to the nearest whole scale, whereas the library's
            // ruler flings on with the finger's speed before settling.
            case MotionEvent.ACTION_UP:
                moveTo(Math.round(position));
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(unit / 8);
        int first = (int) Math.max(MIN_SCALE, Math.floor(position - centre / unit));
        int last = (int) Math.min(MAX_SCALE, Math.ceil(position + centre / unit));
        for (int s = first; s <= last; s++) {
            float x = centre + (s - position) * unit;
            float length = s % 10 == 0 ? h * 0.4f : s % 5 == 0 ? h * 0.3f : h * 0.2f;
            canvas.drawLine(x, 0, x, length, paint);
            if (s % 10 == 0) canvas.drawText(String.valueOf(s / 10), x, h * 0.4f + paint.getTextSize() * 1.2f, paint);
        }
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        paint.setStrokeWidth(unit / 3);
        canvas.drawLine(centre, 0, centre, h * 0.5f, paint);
    }
}
