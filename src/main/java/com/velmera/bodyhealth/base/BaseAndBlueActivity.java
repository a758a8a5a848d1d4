/*
 * Gives the Bluetooth screens the same frame layout, ActivityMgrUtils registration, click throttle
 * and toast as BaseActivity, built on BaseBlueToothActivity instead. It has no loading dialog,
 * image helpers or mContext. The same order rule holds: initView and initData run inside
 * setContentView, so whatever they need must be ready before it is called.
 */
package com.velmera.bodyhealth.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.normevik.bluetoothlib.BaseBlueToothActivity;
import com.velmera.bodyhealth.databinding.ActivityBaseLayoutBinding;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

/**
 * BaseActivity's title bar, initView/initData and click handling for the screens that also talk
 * to the Bluetooth scale.
 */
public abstract class BaseAndBlueActivity extends BaseBlueToothActivity implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * One gap in the past, so the first click always passes.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed before super.onDestroy, so the manager only
        // holds this activity between those two points.
        ActivityMgrUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityMgrUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        ActivityBaseLayoutBinding base = ActivityBaseLayoutBinding.inflate(getLayoutInflater());
        // Attached into the shared frame's content container, so the frame's views and the
        // screen's own are in one tree.
        getLayoutInflater().inflate(layoutResID, base.layoutBaseContent, true);
        super.setContentView(base.getRoot());
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Same one-second throttle as BaseActivity, counted separately for each activity instance.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
