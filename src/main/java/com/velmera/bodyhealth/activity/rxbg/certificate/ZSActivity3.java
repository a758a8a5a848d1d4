/*
 * Shows the third step of the certificate form. Two ruler views each report a scale value as they
 * move. Each value is turned into text and shown as the old or new weight. On the next button the
 * earlier name, age and gender extras are forwarded together with both weight strings to
 * ZSActivity4.
 */
package com.velmera.bodyhealth.activity.rxbg.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class ZSActivity3 extends BaseActivity {
    public static ZSActivity3 instance;
    private TextView tvWNew, tvWOlg;
    private TextView tvNext;
    private BooheeRuler booheeRuler;
    private BooheeRuler booheeRuler2;
    /**
     * The default is replaced in initView by the incoming extra; getStringExtra returns null if
     * that extra is absent.
     */
    private String gender = "1";
    private String name, age;

    /**
     * Each is set by its ruler once it is laid out, and again as it is scrolled.
     */
    private String weightOld, weightNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsactivity3);
        instance = this;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("领取证书");
        name = getIntent().getStringExtra("stringName");
        age = getIntent().getStringExtra("stringAge");
        gender = getIntent().getStringExtra("stringGender");
        booheeRuler = findViewById(R.id.ruller);
        booheeRuler2 = findViewById(R.id.ruller2);
        tvWNew = findViewById(R.id.tv_weight_new);
        tvWOlg = findViewById(R.id.tv_weight_old);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        // The first ruler drives the old weight. RulerStringUtil.resultValueOf converts the float
        // scale to text using a 0.1 step. Field and label are set together, so the value forwarded
        // is the one on screen.
        booheeRuler.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                weightOld = RulerStringUtil.resultValueOf(scale, 0.1f);
                tvWOlg.setText(weightOld);
            }
        });

        // The second ruler drives the new weight with the same conversion; each reported scale is
        // also written to the debug log.
        booheeRuler2.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                Log.d("zsdebug", scale + "");
                weightNew = RulerStringUtil.resultValueOf(scale, 0.1f);
                tvWNew.setText(weightNew);
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // The weights go out under the keys weightOld and weightNew, which ZSActivity4
                // reads back.
                startActivity(new Intent(this, ZSActivity4.class).putExtra("stringName", name).putExtra("stringAge", age).putExtra("stringGender", gender)
                        .putExtra("weightOld", weightOld).putExtra("weightNew", weightNew));
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
