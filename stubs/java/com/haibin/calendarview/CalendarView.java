// Stand-in for CalendarView (com.haibin.calendarview): a plain view that draws the current month and reports the day tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private int selectedDay = month.get(java.util.Calendar.DAY_OF_MONTH);
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private int offset() {
        return month.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 7 / 8, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int row = (int) (event.getY() / (getHeight() / 7f)) - 1, column = (int) (event.getX() / (getWidth() / 7f));
        int day = row * 7 + column - offset() + 1;
        if (row >= 0 && day >= 1 && day <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            selectedDay = day;
            invalidate();
            // Called only on a tap, with isClick true; the library also reports selections with
            // isClick false, for example when the month changes.
            if (listener != null) {
                listener.onCalendarSelect(new Calendar(month.get(java.util.Calendar.YEAR),
                        month.get(java.util.Calendar.MONTH) + 1, day), true);
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f, text = paint.getTextSize() / 3;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cellW * (i + .5f), cellH * .5f + text, paint);
        for (int day = 1; day <= days; day++) {
            int cell = offset() + day - 1;
            float x = cellW * (cell % 7 + .5f), y = cellH * (cell / 7 + 1.5f);
            if (day == selectedDay) {
                paint.setColor(Color.rgb(0x3F, 0x9B, 0xFF));
                canvas.drawCircle(x, y, Math.min(cellW, cellH) * .4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.DKGRAY);
            }
            canvas.drawText(String.valueOf(day), x, y + text, paint);
        }
    }

    public interface OnCalendarSelectListener {
        /** Not called: only days of the shown month can be tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
