/*
 * Third profile step: the user sets a height on a sliding ruler, and the earlier name, age and
 * gender plus that height go to PGActivity4 as string extras. The ruler's starting point is a
 * position in the list from StringUtil.getHeightList, and its callback stores
 * StringUtil.getHeight(list, value) as the height string.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.utils.StringUtil;
import com.velmera.bodyhealth.view.SlidingRuleView;

import java.util.ArrayList;
import java.util.List;

public class PGActivity3 extends BaseActivity {

    private ImageView img;
    private TextView tvNext;
    private String gender="1",name,age,height;

    /**
     * Overwritten in initView by StringUtil.getHeightList().
     */
    private List<Integer> list=new ArrayList<>();
    public static PGActivity3 instance;
    private SlidingRuleView verticalRullView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity3);
    }

    @Override
    protected void initView() {
        // instance points at the most recently initialised screen.
        this.instance=this;
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        list = StringUtil.getHeightList();
        new TitleHelp(this).back().setTitle("完善信息");
        name=getIntent().getStringExtra("stringName");
        age=getIntent().getStringExtra("stringAge");
        gender=getIntent().getStringExtra("stringGender");
        verticalRullView = (SlidingRuleView) findViewById(R.id.rulerView_vertical);
        // The ruler starts at the position of 170 within the list, not at the number 170; if 170
        // is absent, indexOf gives -1.
        verticalRullView.setValue(list.indexOf(170));//刻度尺的默认值
        verticalRullView.setMin(0);//刻度尺的最小值
        verticalRullView.setMax(350);//刻度尺的最大值
        verticalRullView.setInterval(10);//刻度线间隔
        verticalRullView.setTextOffset(20);//刻度值与刻度线之间的偏移量
        verticalRullView.setRuleListener(new SlidingRuleView.ScaleCallback() {
            @Override
            public void onRulerSelected(int location, int value) {//回调函数
                // The ruler reports the height it shows once laid out, then each selection.
                height=StringUtil.getHeight(list,value)+"";
                Log.d("ree","身高= "+StringUtil.getHeight(list,value));
            }
        });
        img=(ImageView)findViewById(R.id.img_height);
        tvNext=(TextView)findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        // Any gender other than "1" shows the girl image; gender comes straight from the intent.
        if(gender.equals("1")){
            img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pg_boy));
        }else {
            img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pg_girl));
        }
    }


    @Override

    protected void initData() {

    }

    @Override

    public void onNoDoubleClick(View v) {

        if(v.getId()==R.id.tv_next){
            // height holds whatever the ruler callback last stored, so it reflects the latest
            // selection at the moment of the tap.
            startActivity(new Intent(PGActivity3.this,PGActivity4.class)
                    .putExtra("stringName",name)
                    .putExtra("stringAge",age)
                    .putExtra("stringGender",gender)
                    .putExtra("stringHeight",height));
        }

    }
}
