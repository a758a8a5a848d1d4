/*
 * Row of title TextViews tied to a ViewPager. Clicking a title selects its page, page selection
 * recolours and resizes the titles, and page scrolling moves an indicator line drawn under them.
 * setViewPager builds the titles and registers the pager listener. setBgLine and setNavLine only
 * set the paints and heights that dispatchDraw uses, so no line is drawn until one of them gives a
 * positive height. Pager events are forwarded to the optional OnNaPageChangeListener after this
 * layout has handled them.
 */
package com.velmera.bodyhealth.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标题栏：一行标题，底部一条背景线和一条随页面滑动的指示线
 */
public class NavitationLayout extends LinearLayout {

    private ViewPager mViewPager;
    private OnNaPageChangeListener mListener;
    private final Paint bgPaint = new Paint();
    private final Paint navPaint = new Paint();
    private int bgLineHeight, navLineHeight, navLineWidth;
    private int unselectColor, selectColor, unselectSize, selectSize;
    /**
     * Together these place the indicator: the left-hand page of the current scroll and the
     * fraction, from 0 to 1, of the way to the next page.
     */
    private int currentPosition;
    private float positionOffset;

    public NavitationLayout(Context context) {
        this(context, null);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /**
     * @param unselectColor 未选中标题颜色（资源id）
     * @param selectColor   选中标题颜色（资源id）
     * @param unselectSize  未选中标题字号（sp）
     * @param selectSize    选中标题字号（sp）
     * @param margin        标题左右间距（dp）
     * @param titleWidth    每个标题的宽度（dp），0为平分
     * @param smoothScroll  点击标题时是否平滑切换页面
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColor, int selectColor,
                             int unselectSize, int selectSize, int margin, int titleWidth, final boolean smoothScroll) {
        mViewPager = viewPager;
        // The colour arguments are resource ids, resolved once here, so changing colours needs
        // another setViewPager call.
        this.unselectColor = context.getResources().getColor(unselectColor);
        this.selectColor = context.getResources().getColor(selectColor);
        this.unselectSize = unselectSize;
        this.selectSize = selectSize;
        // Clearing first lets setViewPager be called again without duplicating titles. Each call
        // still registers one more listener on the pager.
        removeAllViews();
        setGravity(Gravity.CENTER);
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            // A positive titleWidth gives fixed-width titles. Zero or less gives each title width
            // 0 and weight 1, so the titles share the row equally.
            LayoutParams lp = titleWidth > 0 ? new LayoutParams(dp2px(context, titleWidth), LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The margin, in dp, applies to both sides, so neighbouring titles sit two margins
            // apart.
            lp.leftMargin = lp.rightMargin = dp2px(context, margin);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position, smoothScroll);
                }
            });
            addView(tv, lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Runs on every drag frame; invalidate redraws the indicator between position and
                // position + 1 at the given offset.
                currentPosition = position;
                positionOffset = offset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedTitle(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager may already be past page 0, so starting from its current item keeps the titles
        // and indicator in step before any scroll event.
        currentPosition = viewPager.getCurrentItem();
        setSelectedTitle(currentPosition);
    }

    private void setSelectedTitle(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == position ? selectColor : unselectColor);
            // Sizes are in sp, so they follow the user's font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectSize : unselectSize);
        }
    }

    /**
     * 底部背景线
     */
    public void setBgLine(Context context, int height, int color) {
        // The height is in dp and the colour is a resource id; a height of 0 turns the line off.
        bgLineHeight = dp2px(context, height);
        bgPaint.setColor(context.getResources().getColor(color));
        invalidate();
    }

    /**
     * 指示线，width为0时与标题同宽
     */
    public void setNavLine(Context context, int height, int color, int width) {
        navLineHeight = dp2px(context, height);
        // A width of 0 converts to 0 px, which dispatchDraw reads as following the interpolated
        // title width.
        navLineWidth = dp2px(context, width);
        navPaint.setColor(context.getResources().getColor(color));
        invalidate();
    }

    public void setOnNaPageChangeListener(OnNaPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int h = getHeight();
        if (bgLineHeight > 0) {
            // Drawn after the children, so the background line lies over them along the full
            // bottom edge.
            canvas.drawRect(0, h - bgLineHeight, getWidth(), h, bgPaint);
        }
        // The bound check skips the indicator when the pager reports a page with no matching
        // title.
        if (navLineHeight > 0 && currentPosition < getChildCount()) {
            View cur = getChildAt(currentPosition);
            float center = (cur.getLeft() + cur.getRight()) / 2f;
            float width = cur.getWidth();
            if (currentPosition + 1 < getChildCount()) {
                View next = getChildAt(currentPosition + 1);
                // Centre and width both slide toward the next title. For example, centres 100 and
                // 300 at offset 0.25 give 150.
                center += positionOffset * ((next.getLeft() + next.getRight()) / 2f - center);
                width += positionOffset * (next.getWidth() - width);
            }
            if (navLineWidth > 0) {
                // A fixed indicator width keeps only the interpolated centre.
                width = navLineWidth;
            }
            canvas.drawRect(center - width / 2, h - navLineHeight, center + width / 2, h, navPaint);
        }
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 is 8.25, plus 0.5 gives 8.75, which truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnNaPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
