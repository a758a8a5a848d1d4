/*
 * Second profile step: the user picks a gender by tapping one of two images, and the name and age
 * received from PGActivity are forwarded together with that choice to PGActivity3.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

public class PGActivity2 extends BaseActivity {
    private ImageView imgBoy;
    private ImageView imgGirl;
    private TextView tvNext;
    /**
     * gender is "1" for the boy image and "2" for the girl image; it stays "1" if neither image is
     * tapped.
     */
    private String gender="1",name,age;

    /**
     * Holds the most recently initialised screen, set in initView.
     */
    public static PGActivity2 instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity2);
    }

    @Override
    protected void initView() {
        this.instance=this;
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("完善信息");
        // name and age are read once from the intent and are not edited on this screen.
        name=getIntent().getStringExtra("stringName");
        age=getIntent().getStringExtra("stringAge");
        imgBoy=(ImageView)findViewById(R.id.image_boy);
        imgGirl=(ImageView)findViewById(R.id.image_girl);
        imgGirl.setOnClickListener(this);
        imgBoy.setOnClickListener(this);
        tvNext=(TextView)findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.image_boy:
                // Each tap swaps both backgrounds, so after any tap exactly one image shows its
                // selected drawable.
                gender="1";
                imgBoy.setBackground(getResources().getDrawable(R.mipmap.icon_boy_se));
                imgGirl.setBackground(getResources().getDrawable(R.mipmap.icon_girl_un));
                break;
            case R.id.image_girl:
                gender="2";
                imgBoy.setBackground(getResources().getDrawable(R.mipmap.icon_boy_un));
                imgGirl.setBackground(getResources().getDrawable(R.mipmap.icon_girl_se));
                break;
            case R.id.tv_next:
               // Passes name and age on exactly as received, adding the current gender choice.
               startActivity(new Intent(PGActivity2.this,PGActivity3.class)
                .putExtra("stringName",name)
                .putExtra("stringAge",age)
                .putExtra("stringGender",gender));
                break;

        }
    }
}
