/*
 * Horizontal scroller that wraps one NavitationLayout and passes its setup calls straight through.
 * It adds one behaviour: on each page selection it smooth-scrolls so the selected title sits
 * centred in the visible width. fillViewport lets a title row narrower than the screen stretch
 * across it, while a wider row scrolls. Its pager listener is registered after the layout's own,
 * which restyles the titles first.
 */
package com.velmera.bodyhealth.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滚动的NavitationLayout：标题多于一屏时，选中的标题随页面切换滚动到可见位置
 */
public class NavitationFollowScrollLayout extends HorizontalScrollView {

    private final NavitationLayout navitationLayout;

    public NavitationFollowScrollLayout(Context context) {
        this(context, null);
    }

    public NavitationFollowScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        navitationLayout = new NavitationLayout(context);
        addView(navitationLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColor, int selectColor,
                             int unselectSize, int selectSize, int margin, int titleWidth, boolean smoothScroll) {
        navitationLayout.setViewPager(context, titles, viewPager, unselectColor, selectColor, unselectSize, selectSize, margin, titleWidth, smoothScroll);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View title = navitationLayout.getChildAt(position);
                // Subtracting half the spare width centres the title. For example, a scroller 1080
                // wide and a title at left 1500 and 200 wide give 1500 - 440 = 1060.
                // smoothScrollTo clamps targets outside the scroll range, so edge titles simply
                // scroll to the end.
                smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0);
            }
        });
    }

    public void setBgLine(Context context, int height, int color) {
        navitationLayout.setBgLine(context, height, color);
    }

    public void setNavLine(Context context, int height, int color, int width) {
        navitationLayout.setNavLine(context, height, color, width);
    }
}
