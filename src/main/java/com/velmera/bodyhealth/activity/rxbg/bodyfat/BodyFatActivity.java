/*
 * Waits for scale broadcasts over BLE, parses them, and opens the result screen once a finished
 * measurement arrives, while an arrow image bounces to prompt the user. When the base class
 * reports the service ready, onServiceSuccess shows the prompt and starts scanning. Each broadcast
 * then reaches onBroadCastData, which hands the bytes to the BroadcastDataParsing instance, and
 * that parser calls back getWeightData on this activity. The two arrow animators restart each
 * other in a loop that only the mArrowStopped flag breaks, in onDestroy.
 */
package com.velmera.bodyhealth.activity.rxbg.bodyfat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.normevik.bluetoothlib.BroadcastDataParsing;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseAndBlueActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

public class BodyFatActivity extends BaseAndBlueActivity implements BroadcastDataParsing.OnBroadcastDataParsing {

    /**
     * Built in initView with this activity as its listener, so parsed readings come back through
     * getWeightData rather than as a return value.
     */
    private BroadcastDataParsing mBroadcastDataParsing;
    private ImageView img;
    private ObjectAnimator mArrowDown;
    private ObjectAnimator mArrowUp;
    /**
     * Read by both animators' end listeners; once it is true, neither restarts the other.
     */
    private boolean mArrowStopped;


    @Override
    protected void initView() {
        mBroadcastDataParsing = new BroadcastDataParsing(this);
    }

    @Override
    protected void initData() {}

    @Override
    public void onNoDoubleClick(View v) {}

    // Scale key passed to the BLE scan; placeholder values
    private int[] TianShengKey = new int[]{0x00000000, 0x00000000, 0x00000000, 0x00000000};


    @Override
    protected void onScanTimeOut() {
        Log.d("reejee", "onScanTimeOut");

    }

    @Override
    public void onServiceSuccess() {
        ((TextView) findViewById(R.id.tv)).setText("请上称测量");
        startScanBle(0L, TianShengKey);
        Log.d("reejee", "onServiceSuccess");
    }

    @Override
    public void onServiceErr() {
        Log.d("reejee", "onServiceErr");
    }

    @Override
    public void unbindServices() {
        Log.d("reejee", "unbindServices");
    }

    @Override
    public void onBroadCastData(String mac, String dataHexStr, byte[] data, boolean isAilink) {
        Log.d("reejee", "mac:" + mac + " Hex的data:  " + dataHexStr + " isAilink:  " + isAilink);
        mBroadcastDataParsing.dataParsing(data, isAilink);
    }

    @Override
    public void getWeightData(final int status, final int tempUnit, final int weightUnit, final int weightDecimal, final int weightStatus, final int weightNegative, final int weight, final int adc, final int algorithmId, final int tempNegative, final int temp) {
        Log.d("reejee", "体重:" + weight + ";阻抗：" + adc + ";测试状态：" + status);
        // The Runnable is posted so that startActivity and finish run on the UI thread, whatever
        // thread the parser calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 0xFF moves on; every other status is logged and dropped. Weight is
                // scaled by 0.1 into a double extra, so a raw 705 is sent as about 70.5, and adc
                // is passed unchanged.
                if (status == 0xFF) {
                    startActivity(new Intent(BodyFatActivity.this, BodyFatResultActivity.class).putExtra("body_weight", 0.1 * weight).putExtra("body_adc", adc));
                    // Finishing removes the scanning screen, so Back from the result screen does
                    // not return here.
                    finish();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat);
        StatusBarCompat.setStatusBarColor(BodyFatActivity.this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("");
        img = (ImageView) findViewById(R.id.imgJt);
        // One animator moves the arrow 80 px down and back, the other 80 px up and back, each over
        // 1000 ms linearly, so a full cycle takes 2 s.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img, "translationY", 0f, 80f, 0f);
        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(img, "translationY", 0f, -80f, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator2.setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator2.setInterpolator(new LinearInterpolator());


        // Each end listener starts the other animator, which gives an endless down-then-up
        // alternation.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mArrowStopped) {
                    objectAnimator2.start();
                }
            }
        });

        objectAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mArrowStopped) {
                    objectAnimator.start();
                }
            }
        });
        objectAnimator.start();
        mArrowDown = objectAnimator;
        mArrowUp = objectAnimator2;
    }

    @Override
    protected void onDestroy() {
        // The flag is set before cancel because cancel also fires onAnimationEnd, which would
        // otherwise start the partner animator again.
        mArrowStopped = true;
        // Both animators are assigned together in onCreate, so checking one covers both.
        if (mArrowDown != null) {
            mArrowDown.cancel();
            mArrowUp.cancel();
        }
        super.onDestroy();
    }
}
