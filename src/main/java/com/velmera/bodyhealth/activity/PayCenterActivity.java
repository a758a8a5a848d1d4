/*
 * Builds the five product pay pages as fragments in a pager, attaches a scrolling tab bar labelled
 * from titles, and opens the page the caller chose. Titles and fragments are matched only by
 * position, so their order must agree with each other and with the index callers send.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.ViewPagerAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.CustomViewPager;
import com.velmera.bodyhealth.customview.NavitationFollowScrollLayout;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.fragment.pay.BGPayFragment;
import com.velmera.bodyhealth.fragment.pay.XGPayFragment;
import com.velmera.bodyhealth.fragment.pay.XLPayFragment;
import com.velmera.bodyhealth.fragment.pay.XLTZPayFragment;
import com.velmera.bodyhealth.fragment.pay.ZLFXPayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值中心: one pay page per product, opened at the "index" extra (0..4, in the order of titles).
 */
public class PayCenterActivity extends BaseActivity {

    private String[] titles = {"沃德心理筛查", "沃民心理特质智能监测", "肿瘤风险监测", "新冠病毒感染风险监测", "柔性辟谷"};
    private NavitationFollowScrollLayout bar;
    private CustomViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("充值中心");
        bar = findViewById(R.id.bar);
        viewPager = findViewById(R.id.viewpager);
        // The order here is the order of titles and of the index extra: XL is 0 and BG is 4.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new XLPayFragment());
        fragments.add(new XLTZPayFragment());
        fragments.add(new ZLFXPayFragment());
        fragments.add(new XGPayFragment());
        fragments.add(new BGPayFragment());
        viewPager.setScanScroll(true);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        bar.setViewPager(this, titles, viewPager, R.color.text_color_666, R.color.login_se_color, 14, 16, 0, 90, true);
        bar.setBgLine(this, 2, R.color.c_transparent);
        bar.setNavLine(this, 2, R.color.login_se_color, 0);
        // Set last, once the adapter and bar are in place; a missing extra opens the first page,
        // and ViewPager clamps an index outside 0..4 to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
