/*
 * Shows the second step of the certificate form. It keeps the name and age passed in by
 * ZSActivity, and lets the user choose a gender by tapping one of two images. On the next button
 * it forwards name, age and the chosen code to ZSActivity3.
 */
package com.velmera.bodyhealth.activity.rxbg.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

public class ZSActivity2 extends BaseActivity {

    public static ZSActivity2 instance;
    private TextView tvNext;

    private ImageView imgBoy, imgGirl;


    /**
     * Starts as "1", the value the boy image sets, so pressing next without tapping either image
     * still sends a gender code.
     */
    private String gender = "1";
    private String name, age;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity2);
    }

    @Override
    protected void initView() {
        instance = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("领取证书");
        // The extras are read once and kept in fields so they can be passed on unchanged under the
        // same keys.
        name = getIntent().getStringExtra("stringName");
        age = getIntent().getStringExtra("stringAge");
        imgBoy = findViewById(R.id.image_boy);
        imgGirl = findViewById(R.id.image_girl);
        imgGirl.setOnClickListener(this);
        imgBoy.setOnClickListener(this);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.image_boy:
                // A boy tap stores "1" and a girl tap stores "2". Both backgrounds are reset on
                // every tap, so only one image shows its selected drawable at a time.
                gender = "1";
                imgBoy.setBackground(getResources().getDrawable(R.mipmap.icon_boy_se));
                imgGirl.setBackground(getResources().getDrawable(R.mipmap.icon_girl_un));
                break;
            case R.id.image_girl:
                gender = "2";
                imgBoy.setBackground(getResources().getDrawable(R.mipmap.icon_boy_un));
                imgGirl.setBackground(getResources().getDrawable(R.mipmap.icon_girl_se));
                break;
            case R.id.tv_next:
                // The extra keys match the ones ZSActivity3 reads back in its initView.
                startActivity(new Intent(this, ZSActivity3.class).putExtra("stringName", name).putExtra("stringAge", age).putExtra("stringGender", gender));
                break;
        }
    }
}
