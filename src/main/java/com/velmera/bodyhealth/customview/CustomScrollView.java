/*
 * ScrollView that tells a listener when vertical scrolling reaches the top or the bottom of its
 * first child. The checks run inside onScrollChanged, after the superclass has applied the new
 * offset.
 */
package com.velmera.bodyhealth.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动到顶部、底部的ScrollView
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes (t equal to oldt) are ignored, as are a missing child or a
        // missing listener.
        if (mOnScrollChangeListener == null || getChildCount() == 0 || t == oldt) {
            return;
        }
        if (t <= 0) {
            mOnScrollChangeListener.onScrollToStart();
        } else if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            mOnScrollChangeListener.onScrollToEnd();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }
}
