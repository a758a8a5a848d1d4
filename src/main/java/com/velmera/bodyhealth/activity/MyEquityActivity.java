/*
 * Shows how many uses remain for each of five products and links each row to the matching page of
 * the pay center. The counts are the only fetched data and are requested on every resume; a 603
 * result sends the user to login. A row's position in rows becomes the "index" extra that
 * PayCenterActivity uses to pick its starting page.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.CountBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的权益: the remaining count of each project; a row opens its page of the pay center.
 */
public class MyEquityActivity extends BaseActivity {
    // Rows in the order of the pay center's pages.
    private final int[] rows = {R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5};
    /**
     * tv111 to tv555 receive the normal, special, tumour, COVID19 and RXBG counts, in that order.
     */
    private TextView tvXL, tvXLTZ, tvZLFX, tvXG, tvBG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equity);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("我的权益");
        tvXL = findViewById(R.id.tv111);
        tvXLTZ = findViewById(R.id.tv222);
        tvZLFX = findViewById(R.id.tv333);
        tvXG = findViewById(R.id.tv444);
        tvBG = findViewById(R.id.tv555);
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The counts are fetched on every resume, so counts bought in the pay center show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OkHttpUtils.getInstance().get(Config.getCount, new GsonArrayCallback<CountBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(CountBean response) {
                if (response.getResult() == 200) {
                    // Each count is shown with 次 appended, e.g. 3 becomes "3次"; a 200 reply is
                    // expected to carry data.
                    tvXL.setText(response.getData().getNormal() + "次");
                    tvXLTZ.setText(response.getData().getSpecial() + "次");
                    tvZLFX.setText(response.getData().getTumour() + "次");
                    tvXG.setText(response.getData().getCOVID19() + "次");
                    tvBG.setText(response.getData().getRXBG() + "次");
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(MyEquityActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (int i = 0; i < rows.length; i++) {
            if (v.getId() == rows[i]) {
                // Example: a tap on rl3 sends index 2, so the pay center opens on its third page.
                startActivity(new Intent(this, PayCenterActivity.class).putExtra("index", i));
            }
        }
    }
}
