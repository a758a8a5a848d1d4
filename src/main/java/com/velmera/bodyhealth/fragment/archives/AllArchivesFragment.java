/*
 * Shows two report lists in a swipeable pager under a tab bar. initView paints the status bar
 * white and builds an SXReportFragment and a TZReportFragment. It hands them to a ViewPagerAdapter
 * and binds the pager to the NavitationLayout, which labels the pages with the titles array. This
 * page loads no data itself; each page fragment fetches its own list.
 */
package com.velmera.bodyhealth.fragment.archives;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.ViewPagerAdapter;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.customview.CustomViewPager;
import com.velmera.bodyhealth.customview.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 全部档案页面
 */
public class AllArchivesFragment extends BaseFragment {
    private NavitationLayout bar;

    private ViewPagerAdapter viewPagerAdapter;
    private CustomViewPager viewPager;
    /**
     * Tab labels in page order: the first title goes with the fragment at index 0. This array and
     * the fragments list must keep the same length and order.
     */
    private String[] titles = new String[]{"健康报告","体质报告"};

    private List<Fragment> fragments;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_all_archives);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Nothing is loaded here because the two page fragments each fetch their own data.
        if (isPrepared && !isVisible){
        }
    }


    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
        bar=mContentView.findViewById(R.id.bar);
        viewPager=mContentView.findViewById(R.id.viewpager);
        fragments=new ArrayList<>();
        fragments.add(new SXReportFragment());
        fragments.add(new TZReportFragment());

        // The adapter serves the pages in the order they were added to the list.
        viewPagerAdapter=new ViewPagerAdapter(getActivity().getSupportFragmentManager(),fragments);
        viewPager.setScanScroll(true);
        viewPager.setAdapter(viewPagerAdapter);
        // Links the tab bar to the pager so a tab tap and a swipe select the same page. The colour
        // resources and numeric arguments are styling values passed as they stand.
        bar.setViewPager(mActivity,titles,viewPager, R.color.text_color_666, R.color.login_se_color,14,16,0,90, true);
        bar.setBgLine(mActivity, 2, R.color.c_transparent);
        bar.setNavLine(mActivity, 2, R.color.login_se_color,0);
    }


    @Override
    protected void initData() {

    }




    @Override
    public void onNoDoubleClick(View v) {

    }
}
