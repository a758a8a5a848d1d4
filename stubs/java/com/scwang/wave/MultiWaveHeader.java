// Stand-in for MultiWaveHeader (com.scwang.wave): a plain view that fills its given progress of the height with two waves.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress = 1f;

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** progress is the filled fraction, 0 to 1, measured from the bottom. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /**
     * The waves are drawn still here, unlike the library's MultiWaveHeader, which keeps them
     * moving.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float level = h * (1 - progress), amplitude = Math.min(h * 0.05f, h * progress);
        int[] colors = {0x663F9BFF, 0xCC3F9BFF};
        for (int wave = 0; wave < colors.length; wave++) {
            path.reset();
            path.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(w, 1) * 1.5 + wave * Math.PI / 2));
            }
            path.lineTo(w, h);
            path.close();
            paint.setColor(colors[wave]);
            canvas.drawPath(path, paint);
        }
    }
}
