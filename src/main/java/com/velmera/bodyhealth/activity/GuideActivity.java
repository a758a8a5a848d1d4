/*
 * Inflates all six guide pages up front into a list and serves them to a ViewPager through an
 * adapter that only adds and removes those same views. Each page's next button and the last page's
 * close view share one click handler, which either moves one page on or finishes after the last
 * page. A page listener keeps the four indicator points in step with the selected page.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用指引: the guide pages, each with a next button; the last page closes the guide.
 */
public class GuideActivity extends BaseActivity {
    /**
     * layouts and nexts are indexed together: page i is inflated from layouts[i] and its next
     * button is nexts[i], so both arrays must keep the same length and order.
     */
    private final int[] layouts = {R.layout.pager_item_one, R.layout.pager_item_two, R.layout.pager_item_three,
            R.layout.pager_item_four, R.layout.pager_item_five, R.layout.pager_item_six};
    private final int[] nexts = {R.id.xiayibu1, R.id.xiayibu2, R.id.xiayibu3, R.id.xiayibu4, R.id.xiayibu5, R.id.xiayibu6};
    private final int[] points = {R.id.point1, R.id.point2, R.id.point3, R.id.point4};
    private final List<View> pages = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        viewPager = findViewById(R.id.mViewPager);
        for (int i = 0; i < layouts.length; i++) {
            // Inflating with the pager as parent but attachToRoot false gives the page its layout
            // params without adding it; the adapter adds it later.
            View page = LayoutInflater.from(this).inflate(layouts[i], viewPager, false);
            page.findViewById(nexts[i]).setOnClickListener(this);
            pages.add(page);
        }
        // Only the last page's layout is searched for tv_close.
        pages.get(pages.size() - 1).findViewById(R.id.tv_close).setOnClickListener(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the object instantiateItem returns, so identity is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
        // The listener fires only on changes, so the first page's point is lit here.
        showPoint(0);
    }

    /**
     * Four points for six pages: the last point stays lit from the fourth page on.
     */
    private void showPoint(int position) {
        for (int i = 0; i < points.length; i++) {
            // Example: position 5 gives min(5, 3) = 3, so point4 is lit.
            findViewById(points[i]).setBackgroundColor(getResources().getColor(
                    i == Math.min(position, points.length - 1) ? R.color.login_se_color : R.color.text_color_666));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Example: on the last page, index 5, next is 6, which equals the page count, so the next
        // button finishes instead of moving on.
        int next = viewPager.getCurrentItem() + 1;
        if (v.getId() == R.id.tv_close || next >= pages.size()) {
            finish();
        } else {
            viewPager.setCurrentItem(next);
        }
    }
}
