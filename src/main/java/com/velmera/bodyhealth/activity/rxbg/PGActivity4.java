/*
 * Last profile step: two weight rulers fill weightOld and weightNew and mirror them in two labels,
 * and a confirmation dialog then starts DSPlanActivity with those weights plus the name, age,
 * gender and height carried over from the earlier steps. Each weight is kept as the text
 * RulerStringUtil.resultValueOf gives at a 0.1 step, so the value sent is the same string the
 * label shows.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.TitleHelp;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class PGActivity4 extends BaseActivity {
    private TextView tvNext,tvWNew,tvWOlg;
    private BooheeRuler booheeRuler;
    private BooheeRuler booheeRuler2;
    private String weightNew,weightOld;
    private String gender="1",name,age,height;
    /**
     * Unlike the earlier steps, instance is set in onCreate right after the layout is loaded.
     */
    public static PGActivity4 instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity4);
        this.instance=this;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("完善信息");
        // The four earlier values are copied from the intent once and passed on unchanged.
        name=getIntent().getStringExtra("stringName");
        age=getIntent().getStringExtra("stringAge");
        gender=getIntent().getStringExtra("stringGender");
        height=getIntent().getStringExtra("stringHeight");
        booheeRuler = (BooheeRuler) findViewById(R.id.ruller);
        booheeRuler2 = (BooheeRuler) findViewById(R.id.ruller2);
         tvWNew=(TextView)findViewById(R.id.tv_weight_new);
         tvWOlg=(TextView)findViewById(R.id.tv_weight_old);
        tvNext=(TextView)findViewById(R.id.tv_next);
       tvNext.setOnClickListener(this);
       // booheeRuler feeds the old weight: weightOld and the tvWOlg label.
       booheeRuler.setCallback(new RulerCallback() {
           @Override
           public void onScaleChanging(float currentScale) {
               weightOld=RulerStringUtil.resultValueOf(currentScale, 0.1f);
               tvWOlg.setText(weightOld);
           }
       });
       booheeRuler2.setCallback(new RulerCallback() {
           @Override
           public void onScaleChanging(float currentScale) {
               Log.d("reejee",currentScale+"");
               // The second ruler fills the "new" weight; each ruler reports the weight it shows
               // once laid out, then each change.
               weightNew=RulerStringUtil.resultValueOf(currentScale, 0.1f);
               tvWNew.setText(weightNew);
           }
       });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        if(v.getId()==R.id.tv_next){
                    // The plan screen opens only after confirmation; this listener acts only when
                    // confirm is true, and it dismisses the dialog after starting DSPlanActivity.
                    Dialog d = new Commom2222Dialog(this, R.style.dialog, "即将开始本轮辟谷！再次修改信息请前往“我”页面", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // All six values travel as string extras under the keys used by
                                // the earlier steps, with weightOld and weightNew added.
                                startActivity(new Intent(PGActivity4.this,DSPlanActivity.class)
                                    .putExtra("stringName",name)
                                    .putExtra("stringAge",age)
                                    .putExtra("stringGender",gender)
                                    .putExtra("stringHeight",height)
                                    .putExtra("weightOld",weightOld)
                                    .putExtra("weightNew",weightNew));
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("再看看").setPositiveButton("开始");
                    // The chain before this hides the title, makes the negative button visible and
                    // labels both buttons, so the dialog is fully set up when shown.
                    d.show();

        }
    }
}
