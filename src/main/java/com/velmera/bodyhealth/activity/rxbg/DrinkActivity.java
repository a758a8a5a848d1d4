/*
 * Shows one day's water intake against a daily target and lets the user change the cup size and
 * the target. getDrink loads the day named by the "time" extra and fills the labels, both wheel
 * pickers and the wave header. The pickers write waterCup and targetWater, and the confirm button
 * sends both through editDrink, which reloads with getDrink on success. Progress is the total
 * divided by the target, shown as a percentage and capped at 1 for the wave. In both requests a
 * result of 603 sends the user to login.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.scwang.wave.MultiWaveHeader;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BGDrinkBean;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.view.PopMenuAndWeelview;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;

public class DrinkActivity extends BaseActivity {
    private TextView   tvDrink;
    private TextView   tvTarDrink;
    private TextView   tvTatolDrink;
    private TextView   tvProcess;
    private MultiWaveHeader waveHeader;
    private View       view;
    // 目标饮水量
    private int targetWater;
    // 总进度
    private double   topProcess;
    // 总饮水量
    private int    topTotalWater;

    /**
     * Formats to at most one decimal place with English symbols, so the decimal point is '.' and
     * the text can go straight back into Float.parseFloat for the wave progress.
     */
    private DecimalFormat decimalFormat;

    /**
     * popMenuAndWeelview picks the cup capacity and popMenuAndWeelview2 picks the daily target;
     * both show the same list of volume labels.
     */
    private PopMenuAndWeelview popMenuAndWeelview,popMenuAndWeelview2;
    private TextView tvshuibei;
    // 水杯容量
    private int         waterCup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("饮水");
        decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    @Override
    protected void initView() {
        waveHeader=(MultiWaveHeader)findViewById(R.id.waveHeader);
        tvDrink=(TextView)findViewById(R.id.tv_next);
        tvTarDrink=(TextView)findViewById(R.id.tvTarDrink);
        tvTatolDrink=(TextView)findViewById(R.id.tvCurrentDrink);
        tvProcess=(TextView)findViewById(R.id.tvProcess);
        view=(View)findViewById(R.id.drinkContainer);
        tvshuibei=(TextView)findViewById(R.id.tvshuibei);
        tvDrink.setOnClickListener(this);// 确定按钮
        tvTarDrink.setOnClickListener(this);// 目标饮水量
        findViewById(R.id.llshuibei).setOnClickListener(this);// 水杯容量
        findViewById(R.id.tv1).setOnClickListener(this);// 目标饮水量


        // Builds 500 labels from "10ml" to "5000ml" in steps of 10, so the label at index i is (i
        // + 1) * 10 ml: index 19 is "200ml" and index 199 is "2000ml", matching the 200 and 2000
        // passed beside them and the defaults used in getDrink.
        ArrayList<String> volumeLabels=new ArrayList<>();
        for (int i=10;i<=5000;i+=10)
        {
            volumeLabels.add(i+"ml");
        }
        // 水杯容量
        popMenuAndWeelview=new PopMenuAndWeelview(this, R.style.pop_menu_tra_animation,
                0,  Gravity.CENTER, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, new PopMenuAndWeelview.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int ml) {
                // Only the local value and its label change here; the server gets the new cup size
                // when the confirm button runs editDrink.
                waterCup = ml;
                tvshuibei.setText(waterCup + "ml  >");
            }
        },volumeLabels,"水杯容量",19,200);

        // 目标饮水量
        popMenuAndWeelview2=new PopMenuAndWeelview(this, R.style.pop_menu_tra_animation,
                0,  Gravity.CENTER, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, new PopMenuAndWeelview.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int ml){
                targetWater = ml;
                tvTarDrink.setText(targetWater + "ml  >");
                // Progress is recomputed at once from the last loaded total; for example 750 ml of
                // 2000 gives 0.375, shown as 37.5% and passed to the wave as 0.4 after one-decimal
                // rounding.
                tvProcess.setText("（进度："+decimalFormat.format((double) topTotalWater / targetWater * 100) + "%）");
                // The wave takes a fraction, so a ratio of 1 or more, such as 2500 of 2000 (125%),
                // draws a full wave while the text still shows the whole percentage; this path
                // does not update topProcess.
                if ((double) topTotalWater / targetWater < 1) {
                    waveHeader.setProgress(Float.parseFloat(decimalFormat.format((double) topTotalWater / targetWater)));
                } else {
                    waveHeader.setProgress(1);
                }
            }
        },volumeLabels,"喝水目标",199,2000);

    }

    @Override
    protected void initData() {
        getDrink();
    }



    private void getDrink() {
        // Asks for the record of the date passed in the "time" extra; the result code picks the
        // branch: 200 fills the screen, 603 goes to login, and any other code shows the server's
        // error text.
        OkHttpUtils.getInstance().get("https://health-service.example/health/rouxingbiguPlan/api/getDrink"
                + "?dateTime=" + getIntent().getStringExtra("time"), new GsonArrayCallback<BGDrinkBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGDrinkBean data) {
                if (data.getResult() == 200) {
                    // No record for the day: falls back to 0 ml drunk, a 2000 ml target and a 200
                    // ml cup, and shows 0% without setting the wave progress.
                    if (data.getData() == null) {
                        topTotalWater=0;
                        targetWater = 2000;
                        waterCup=200;
                        popMenuAndWeelview.setML(waterCup);
                        popMenuAndWeelview2.setML(targetWater);
                        tvshuibei.setText(waterCup + "ml  >");
                        tvTarDrink.setText(targetWater + "ml  >");
                        tvTatolDrink.setText(topTotalWater+"");
                        tvProcess.setText("（进度：0%）");
                    } else {
                        topTotalWater = data.getData().getCurrentVolume();
                        targetWater = data.getData().getTargetVolume();
                        waterCup=data.getData().getVolume();
                        popMenuAndWeelview.setML(waterCup);
                        popMenuAndWeelview2.setML(targetWater);
                        tvshuibei.setText(waterCup + "ml  >");
                        tvTarDrink.setText(targetWater + "ml  >");
                        tvTatolDrink.setText(topTotalWater+"");
                        // Kept as a fraction of the target; the same cap at 1 as in the target
                        // picker decides what the wave shows.
                        topProcess = (double) topTotalWater / targetWater;
                        tvProcess.setText("（进度："+decimalFormat.format(topProcess * 100) + "%）");
                        if (topProcess < 1) {
                            waveHeader.setProgress(Float.parseFloat(decimalFormat.format(topProcess)));
                        } else {
                            waveHeader.setProgress(1);
                        }
                    }
                } else if (data.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DrinkActivity.this);
                } else {
                    toast(data.getError());
                }
            }
        });
    }

    private void editDrink() {
        // Sends the chosen cup size as the drink parameter and the chosen target as targetVolume
        // for the same day; a 200 result reloads through getDrink, so the shown total and progress
        // come from the server and not from local fields.
        OkHttpUtils.getInstance().get("https://health-service.example/health/rouxingbiguPlan/api/editDrink"
                + "?dateTime=" + getIntent().getStringExtra("time")
                + "&drink=" + waterCup
                + "&targetVolume=" + targetWater, new GsonArrayCallback<BaseBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean data) {
                if (data.getResult() == 200) {
                    getDrink();
                } else if (data.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DrinkActivity.this);
                } else {
                    toast(data.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // tvTarDrink and tv1 both open the target picker; every picker is shown at the bottom of
        // the drinkContainer view.
        switch (v.getId()) {
            case R.id.tv_next:
                editDrink();
                break;
            case R.id.llshuibei:// 水杯容量
                popMenuAndWeelview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvTarDrink:// 目标饮水量
                popMenuAndWeelview2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv1:// 目标饮水量
                popMenuAndWeelview2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
