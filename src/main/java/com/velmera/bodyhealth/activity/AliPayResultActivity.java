/*
 * Reads the product name and amount stored under the "count" and "money" preference keys and shows
 * them after fixed labels; a tap on the single button closes the screen.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.TitleHelp;

/**
 * 支付成功: shows the product and amount the pay page saved as "count" and "money".
 */
public class AliPayResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("支付结果");
        ((ImageView) findViewById(R.id.imgPicture)).setImageResource(R.mipmap.icon_payse);
        // tv_tv is the only view given this listener, so onNoDoubleClick closes the screen without
        // checking the id.
        findViewById(R.id.tv_tv).setOnClickListener(this);
    }

    /**
     * Nothing here clears these keys, so a later visit shows the same purchase until they are
     * overwritten.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.resultContent)).setText("购买项目：" + SPManager.getInstance().getString("count"));
        ((TextView) findViewById(R.id.resultMoney)).setText("支付金额：" + SPManager.getInstance().getString("money"));
    }

    @Override
    public void onNoDoubleClick(View v) {
        finish();
    }
}
