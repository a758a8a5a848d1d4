/*
 * Shows the result screen for one body measurement. It reads the weight and the "body_adc" value
 * from the launching intent, fetches the user's gender, height and age from the server, and passes
 * them to AlgorithmUtil.getBodyFatData. setData then fills the value views and gives each metric a
 * level label with a coloured background. Control runs initData → getData → network callback →
 * setData. setData stores every band boundary in the threshold fields, and gotoac later packs
 * those fields and the view texts into the detail screen's intent. The next button sends the
 * formatted weight to the server and closes the screen once the server accepts it.
 */
package com.velmera.bodyhealth.activity.rxbg.bodyfat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.aicare.algorithmutil.AlgorithmUtil;
import cn.net.aicare.algorithmutil.BodyFatData;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseAndBlueActivity;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.UserBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

/**
 * Rows registered in initView are dispatched by view id in onNoDoubleClick. The Bluetooth
 * callbacks required by BaseAndBlueActivity are all empty here, so this screen only shows data and
 * never reacts to scan or service events.
 */
public class BodyFatResultActivity extends BaseAndBlueActivity {
    /**
     * tvTop and tv1 both show the same one-decimal weight; tv1's text is also forwarded as
     * "tv1Value".
     */
    private TextView                tvTop;
    private TextView                tv1;
    private TextView                tv2;
    private TextView                tv3;
    private TextView                tv4;
    private TextView                tv5;
    private TextView                tv6;
    private TextView                tv7;
    private TextView                tv8;
    private TextView                tv9;
    private TextView                tv10;
    /**
     * tv11 shows the lean weight computed locally by getQZWeight, and tv12 shows the algorithm's
     * body age; gotoac forwards neither.
     */
    private TextView                tv11;//趋脂体重
    private TextView                tv12;//身体年龄
    /**
     * Each level label gets its text and background drawable in setData. gotoac forwards the text
     * as "tvNText", so the detail screen receives whatever the label holds at tap time.
     */
    private TextView                tv1Level;
    private TextView                tv2Level;
    private TextView                tv3Level;
    private TextView                tv4Level;
    private TextView                tv5Level;
    private TextView                tv6Level;
    private TextView                tv7Level;
    private TextView                tv8Level;
    private TextView                tv9Level;
    private TextView                tv10Level;
    /**
     * A value of 0 makes setData hide rows ll3 to ll6 and skip every level from body fat onward;
     * it is also forwarded as "bodyAdc".
     */
    private int                     bodyAdc;
    /**
     * The "##.#" pattern keeps at most one fraction digit and drops a trailing zero, so 65.0
     * becomes "65" and 63.25 becomes "63.2" under the default half-even rounding. English symbols
     * keep the separator a dot, which lets Double.parseDouble read the formatted text back in
     * setData.
     */
    private DecimalFormat           decimalFormat;//格式化小数
    /**
     * Boxed Double read from the "body_weight" extra, 0 when the extra is absent; getFP,
     * getQZWeight and the weight band all read this field.
     */
    private Double                  bodyWeight;//体重
    /**
     * Set from the server response; 1 takes the branches the code marks as male, and any other
     * value takes the female branches.
     */
    private int                     gender;//性别
    /**
     * Integer height from the profile; the standard-weight formulas subtract 80 or 70 from it
     * before scaling by 0.7 or 0.6.
     */
    private int                     height;//身高

    //体重
    private double tzlj1 = 0;
    /**
     * The four weight boundaries stay 0 until setData stores standard weight −20%, −10%, +10% and
     * +20%; gotoac forwards them with one decimal.
     */
    private double tzlj2 = 0;
    private double tzlj3 = 0;
    private double tzlj4 = 0;
    //bmi
    private double bmilj1 = 18.5;
    private int    bmilj2 = 24;
    private int    bmilj3 = 28;
    //骨骼肌重
    private double gllj1  = 0;
    private double gllj2  = 0;
    //水分
    private double sflj1  = 0;
    private double sflj2  = 0;
    //基础代谢
    private double jclj1  = 0;
    private double jclj2  = 0;
    //肥胖度
    private double fplj1  = 0;
    private double fplj2  = 0;
    private double fplj3  = 0;
    private double fplj4  = 0;
    //蛋白质
    private double dblj1  = 0;
    private double dblj2  = 0;
    //体脂肪
    private int zflj1 = 0;
    private int zflj2 = 0;
    private int zflj3 = 0;
    //肌肉率
    private int jrlj1 = 0;
    private int jrlj2 = 0;
    //内脏
    private int nzlj1 = 0;
    private int nzlj2 = 0;
    private int nzlj3 = 0;

    /**
     * Sets the layout, a white status bar and a back-enabled title. It also creates decimalFormat,
     * which setData, getFP, getQZWeight and gotoac all use, so those must run only after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat_result);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        TitleHelp helper = new TitleHelp(this);
        helper.back().setTitle("测量结果");
        decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }


    /**
     * Asks the base class to stop any Bluetooth scan when the screen is destroyed, then logs that
     * the scan was stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScanBle();
        Log.d("devlog","停止蓝牙扫描");
    }

    /**
     * Binds every value and level view into the fields that setData writes and gotoac reads back.
     */
    @Override
    protected void initView() {
        tvTop = (TextView) findViewById(R.id.tvTop);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        tv9 = (TextView) findViewById(R.id.tv9);
        tv10 = (TextView) findViewById(R.id.tv10);
        tv11 = (TextView) findViewById(R.id.tv11);
        tv12 = (TextView) findViewById(R.id.tv12);
        tv1Level = (TextView) findViewById(R.id.tv1Level);
        tv2Level = (TextView) findViewById(R.id.tv2Level);
        tv3Level = (TextView) findViewById(R.id.tv3Level);
        tv4Level = (TextView) findViewById(R.id.tv4Level);
        tv5Level = (TextView) findViewById(R.id.tv5Level);
        tv6Level = (TextView) findViewById(R.id.tv6Level);
        tv7Level = (TextView) findViewById(R.id.tv7Level);
        tv8Level = (TextView) findViewById(R.id.tv8Level);
        tv9Level = (TextView) findViewById(R.id.tv9Level);
        tv10Level = (TextView) findViewById(R.id.tv10Level);

        // tv_next sends the weight to the server. The ten row containers open the detail screen;
        // the third row uses ll3, which setData may also hide.
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.llItem1).setOnClickListener(this);
        findViewById(R.id.llItem2).setOnClickListener(this);
        findViewById(R.id.ll3).setOnClickListener(this);
        findViewById(R.id.llItem4).setOnClickListener(this);
        findViewById(R.id.llItem5).setOnClickListener(this);
        findViewById(R.id.llItem6).setOnClickListener(this);
        findViewById(R.id.llItem7).setOnClickListener(this);
        findViewById(R.id.llItem8).setOnClickListener(this);
        findViewById(R.id.llItem9).setOnClickListener(this);
        findViewById(R.id.llItem10).setOnClickListener(this);
    }

    /**
     * Reads the weight and adc extras, each defaulting to 0, before starting the profile request;
     * getData's callback depends on both fields already being set.
     */
    @Override
    protected void initData() {
        bodyWeight = getIntent().getDoubleExtra("body_weight", 0);
        bodyAdc = getIntent().getIntExtra("body_adc", 0);
        //获取身高 性别 年龄
        getData();
    }

    /**
     * 获取用户信息
     */
    private void getData() {
        HashMap<String, String> keyValueMap = new HashMap<>();
        OkHttpUtils.getInstance().post("https://api.service.example/health/userInfo/api/getUserInfo", keyValueMap, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                // On a transport failure the user only sees a toast; setData never runs, and the
                // rows still open the detail screen with empty texts and zero thresholds.
                toast("请求失败");
            }

            @Override
            public void success(UserBean response) {
                // Result 200 computes and shows the metrics, 603 sends the user to the login
                // screen, and any other code shows the server's error text.
                if (response.getResult() == 200) {
                    gender = response.getData().getGender();
                    height = response.getData().getHeight();
                    // Calls the body-fat algorithm with a fixed 0 first argument, then gender,
                    // age, weight, height and adc. Age is not kept in a field; it reaches setData
                    // only as a parameter.
                    BodyFatData data = AlgorithmUtil.getBodyFatData(0, gender, response.getData().getAge(), bodyWeight, height, bodyAdc);
                    setData(data, response.getData().getAge());
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(BodyFatResultActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    /**
     * 给相关状态赋值
     */
    private void setData(BodyFatData data, int age) {
        // Weight is shown with one decimal. The algorithm's values below are concatenated as raw
        // numbers, so they show whatever precision BodyFatData returns.
        tvTop.setText(decimalFormat.format(bodyWeight));
        tv1.setText(decimalFormat.format(bodyWeight));
        tv2.setText(data.getBmi() + "");
        tv3.setText(data.getBfr() + "");
        tv4.setText(data.getRom() + "");
        tv5.setText(data.getUvi() + "");
        tv6.setText(data.getBm() + "");
        tv7.setText(data.getVwc() + "");
        tv8.setText(data.getBmr() + "");
        // Obesity degree comes from getFP, which uses this screen's gender, height and weight
        // fields rather than the algorithm result.
        tv9.setText(getFP(gender));
        tv10.setText(data.getPp() + "");
        tv11.setText(getQZWeight(data.getBfr()));
        tv12.setText(data.getBodyAge() + "");
        //判断瘦燧级别
        double bmin = Double.parseDouble(decimalFormat.format(bodyWeight));
        // Standard weight: for gender 1 and height 170 it is (170 − 80) × 0.7 = 63; for the other
        // branch with height 160 it is (160 − 70) × 0.6 = 54.
        double bz;
        if (gender == 1) {
            bz = (height - 80) * 0.7;//男
        } else {
            bz = (height - 70) * 0.6;//女
        }
        // With a standard weight of 63 the four boundaries become 50.4, 56.7, 69.3 and 75.6, and
        // they are stored in tzlj1 to tzlj4 for the detail screen.
        double a = bz * 0.2;
        double bzs = bz - a;
        tzlj1 = bzs;//标准体重 -20%（瘦燧）
        double b = bz * 0.1;
        double c = bz - b;
        tzlj2 = c;//标准体重 -10%（偏瘦）
        double d = bz + b;
        tzlj3 = d;//标准体重 +10%（微胖）
        double e = bz + a;
        tzlj4 = e;//标准体重 +20%（肥胖）
        // Five bands with inclusive upper ends. A weight of 65 falls between 56.7 and 69.3 and is
        // labelled standard (green); 50.4 exactly is labelled thin (orange).
        if (bmin <= bzs) {
            tv1Level.setText("瘦弱");
            tv1Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_orange_background));
        } else if (bmin > bzs && bmin <= c) {
            tv1Level.setText("偏瘦");
            tv1Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
        } else if (bmin > c && bmin <= d) {
            tv1Level.setText("标准");
            tv1Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
        } else if (bmin > d && bmin <= e) {
            tv1Level.setText("微胖");
            tv1Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
        } else if (bmin > e) {
            tv1Level.setText("肥胖");
            tv1Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
        }
        //bmi
        if (data.getBmi() <= bmilj1) {
            tv2Level.setText("偏瘦");
            tv2Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
        } else if (data.getBmi() > bmilj1 && data.getBmi() <= bmilj2) {
            tv2Level.setText("标准");
            tv2Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
        } else if (data.getBmi() > bmilj2 && data.getBmi() <= bmilj3) {
            tv2Level.setText("微胖");
            tv2Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
        } else if (data.getBmi() > bmilj3) {
            tv2Level.setText("肥胖");
            tv2Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
        }

        // A non-zero adc shows the four extra row containers and computes the remaining eight
        // levels. Otherwise the else branch hides them and leaves those labels and thresholds
        // untouched.
        if (bodyAdc != 0) {
            findViewById(R.id.ll3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll4).setVisibility(View.VISIBLE);
            findViewById(R.id.ll5).setVisibility(View.VISIBLE);
            findViewById(R.id.ll6).setVisibility(View.VISIBLE);
            //体脂肪
            if (gender == 1) {
                //男
                if (age <= 39) {
                    zflj1 = 11;
                    zflj2 = 22;
                    zflj3 = 27;
                    // For gender 1 aged 30, a body-fat rate of 22 is standard, 22.1 is slightly
                    // fat and 27.5 is obese.
                    if (data.getBfr() <= 11) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 11 && data.getBfr() <= 22) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 22 && data.getBfr() <= 27) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 27) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                } else if (age > 39 && age <= 59) {
                    zflj1 = 12;
                    zflj2 = 23;
                    zflj3 = 28;
                    if (data.getBfr() <= 12) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 12 && data.getBfr() <= 23) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 23 && data.getBfr() <= 28) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 28) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                } else if (age > 59) {
                    zflj1 = 14;
                    zflj2 = 25;
                    zflj3 = 30;
                    if (data.getBfr() <= 14) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 14 && data.getBfr() <= 25) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 25 && data.getBfr() <= 30) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 30) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                }
            } else {
                //女
                if (age <= 39) {
                    // The female branch uses higher boundaries: for ages up to 39, 21, 35 and 40.
                    zflj1 = 21;
                    zflj2 = 35;
                    zflj3 = 40;
                    if (data.getBfr() <= 21) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 21 && data.getBfr() <= 35) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 35 && data.getBfr() <= 40) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 40) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                } else if (age > 39 && age <= 59) {
                    zflj1 = 22;
                    zflj2 = 36;
                    zflj3 = 41;
                    if (data.getBfr() <= 22) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 22 && data.getBfr() <= 36) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 36 && data.getBfr() <= 41) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 41) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                } else if (age > 59) {
                    zflj1 = 23;
                    zflj2 = 37;
                    zflj3 = 42;
                    if (data.getBfr() <= 23) {
                        tv3Level.setText("偏瘦");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBfr() > 23 && data.getBfr() <= 37) {
                        tv3Level.setText("标准");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBfr() > 37 && data.getBfr() <= 42) {
                        tv3Level.setText("微胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
                    } else if (data.getBfr() > 42) {
                        tv3Level.setText("肥胖");
                        tv3Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }
                }
            }
            //肌肉
            if (gender == 1) {
                jrlj1 = 31;
                jrlj2 = 38;
                //男
                if (data.getRom() <= 31) {
                    tv4Level.setText("偏低");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                } else if (data.getRom() > 31 && data.getRom() <= 38) {
                    tv4Level.setText("标准");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                } else if (data.getRom() > 38) {
                    tv4Level.setText("优良");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                }
            } else {
                //女
                jrlj1 = 25;
                jrlj2 = 30;
                if (data.getRom() <= 25) {
                    tv4Level.setText("偏低");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                } else if (data.getRom() > 25 && data.getRom() <= 30) {
                    tv4Level.setText("标准");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                } else if (data.getRom() > 30) {
                    tv4Level.setText("优良");
                    tv4Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                }

            }
            //内脏
            nzlj1 = 1;
            nzlj2 = 9;
            nzlj3 = 14;
            if (data.getUvi() <= 1) {
                tv5Level.setText("偏瘦");
                tv5Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
            } else if (data.getUvi() > 1 && data.getUvi() <= 9) {
                tv5Level.setText("标准");
                tv5Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
            } else if (data.getUvi() > 9 && data.getUvi() <= 14) {
                tv5Level.setText("微胖");
                tv5Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
            } else if (data.getUvi() > 14) {
                tv5Level.setText("肥胖");
                tv5Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
            }
            //骨骼
            if (gender == 1) {
                //男
                gllj1 = 2.16;
                gllj2 = 2.6399999999999997;
                if (age <= 54) {
                    if (data.getBm() <= 2.16) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 2.16 && data.getBm() <= 2.6399999999999997) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 2.6399999999999997) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                } else if (age > 54 && age <= 75) {
                    gllj1 = 2.52;
                    gllj2 = 3.0799999999999996;
                    if (data.getBm() <= 2.52) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 2.52 && data.getBm() <= 3.0799999999999996) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 3.0799999999999996) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                } else if (age > 75) {
                    gllj1 = 2.79;
                    gllj2 = 3.41;
                    if (data.getBm() <= 2.79) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 2.79 && data.getBm() <= 3.41) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 3.41) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                }
            } else {
                //女
                if (age <= 39) {
                    gllj1 = 1.53;
                    gllj2 = 1.8699999999999999;
                    if (data.getBm() <= 1.53) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 1.53 && data.getBm() <= 1.8699999999999999) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 1.8699999999999999) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                } else if (age > 39 && age <= 60) {
                    // Female 40–60 boundaries 1.8900000000000001 and 2.31 reach the detail screen
                    // formatted as "1.9" and "2.3".
                    gllj1 = 1.8900000000000001;
                    gllj2 = 2.31;
                    if (data.getBm() <= 1.8900000000000001) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 1.8900000000000001 && data.getBm() <= 2.31) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 2.31) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                } else if (age > 60) {
                    // The female group over 60 reuses the same boundaries as the youngest male
                    // group.
                    gllj1 = 2.16;
                    gllj2 = 2.6399999999999997;
                    if (data.getBm() <= 2.16) {
                        tv6Level.setText("偏低");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBm() > 2.16 && data.getBm() <= 2.6399999999999997) {
                        tv6Level.setText("标准");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBm() > 2.6399999999999997) {
                        tv6Level.setText("较高");
                        tv6Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
                    }

                }
            }
            //水分
            if (gender == 1) {
                //男
                if (age <= 30) {
                    // For gender 1 aged up to 30, water 53.6 is low, 55 standard and 57.1 good;
                    // these are forwarded by concatenation as "53.6" and "57.0".
                    sflj1 = 53.6;
                    sflj2 = 57;
                    if (data.getVwc() <= 53.6) {
                        tv7Level.setText("偏低");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getVwc() > 53.6 && data.getVwc() <= 57) {
                        tv7Level.setText("标准");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getVwc() > 57) {
                        tv7Level.setText("优良");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else if (age > 30) {
                    sflj1 = 52.3;
                    sflj2 = 55.6;
                    if (data.getVwc() <= 52.3) {
                        tv7Level.setText("偏低");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getVwc() > 52.3 && data.getVwc() <= 55.6) {
                        tv7Level.setText("标准");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getVwc() > 55.6) {
                        tv7Level.setText("优良");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }
            } else {
                //女
                if (age <= 30) {
                    sflj1 = 49.5;
                    sflj2 = 52.9;
                    if (data.getVwc() <= 49.5) {
                        tv7Level.setText("偏低");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getVwc() > 49.5 && data.getVwc() <= 52.9) {
                        tv7Level.setText("标准");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getVwc() > 52.9) {
                        tv7Level.setText("优良");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else if (age > 30) {
                    sflj1 = 48.1;
                    sflj2 = 51.5;
                    if (data.getVwc() <= 48.1) {
                        tv7Level.setText("偏低");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getVwc() > 48.1 && data.getVwc() <= 51.5) {
                        tv7Level.setText("标准");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getVwc() > 51.5) {
                        tv7Level.setText("优良");
                        tv7Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }
            }
            //基础代谢
            if (age <= 2) {
                jclj1 = 665;
                jclj2 = 735;
                // Each pair of boundaries brackets the standard band, e.g. 665 and 735 here; a BMR
                // of 700 is standard and 736 is good.
                if (data.getBmr() < 665) {
                    tv8Level.setText("偏低");
                    tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                } else if (data.getBmr() > 665 && data.getBmr() <= 735) {
                    tv8Level.setText("标准");
                    tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                } else if (data.getBmr() > 735) {
                    tv8Level.setText("优良");
                    tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                }

            } else if (age > 2 && age <= 5) {
                if (gender == 1) {
                    //男
                    jclj1 = 855;
                    jclj2 = 945;
                    if (data.getBmr() < 855) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 855 && data.getBmr() <= 945) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 945) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 817;
                    jclj2 = 903;
                    if (data.getBmr() < 817) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 817 && data.getBmr() <= 903) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 903) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 5 && age <= 8) {
                if (gender == 1) {
                    //男
                    jclj1 = 1035.5;
                    jclj2 = 1144.5;
                    if (data.getBmr() < 1035.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1035.5 && data.getBmr() <= 1144.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1144.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 950;
                    jclj2 = 1050;
                    if (data.getBmr() < 950) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 950 && data.getBmr() <= 1050) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1050) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 8 && age <= 11) {
                if (gender == 1) {
                    //男
                    jclj1 = 1225.5;
                    jclj2 = 1354.5;
                    if (data.getBmr() < 1225.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1225.5 && data.getBmr() <= 1354.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1354.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1121;
                    jclj2 = 1239;
                    if (data.getBmr() < 1121) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1121 && data.getBmr() <= 1239) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1239) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 11 && age <= 14) {
                if (gender == 1) {
                    //男
                    jclj1 = 1406;
                    jclj2 = 1554;
                    if (data.getBmr() < 1406) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1406 && data.getBmr() <= 1554) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1554) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1273;
                    jclj2 = 1407;
                    if (data.getBmr() < 1273) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1273 && data.getBmr() <= 1407) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1407) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 14 && age <= 17) {
                if (gender == 1) {
                    //男
                    jclj1 = 1529.5;
                    jclj2 = 1690.5;
                    if (data.getBmr() < 1529.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1529.5 && data.getBmr() <= 1690.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1690.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1235;
                    jclj2 = 1365;
                    if (data.getBmr() < 1235) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1235 && data.getBmr() <= 1365) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1365) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 17 && age <= 29) {
                if (gender == 1) {
                    //男
                    jclj1 = 1472.5;
                    jclj2 = 1627.5;
                    if (data.getBmr() < 1472.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1472.5 && data.getBmr() <= 1627.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1627.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1149.5;
                    jclj2 = 1270.5;
                    if (data.getBmr() < 1149.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1149.5 && data.getBmr() <= 1270.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1270.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 29 && age <= 49) {
                if (gender == 1) {
                    //男
                    jclj1 = 1425;
                    jclj2 = 1575;
                    if (data.getBmr() < 1425) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1425 && data.getBmr() <= 1575) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1575) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1111.5;
                    jclj2 = 1228.5;
                    if (data.getBmr() < 1111.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1111.5 && data.getBmr() <= 1228.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1228.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }

            } else if (age > 49 && age <= 69) {
                if (gender == 1) {
                    //男
                    jclj1 = 1282.5;
                    jclj2 = 1417.5;
                    if (data.getBmr() < 1282.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1282.5 && data.getBmr() <= 1417.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1417.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 1054.5;
                    jclj2 = 1165.5;
                    if (data.getBmr() < 1054.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1054.5 && data.getBmr() <= 1165.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1165.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }


            } else if (age > 69) {
                if (gender == 1) {
                    //男
                    jclj1 = 1159;
                    jclj2 = 1281;
                    if (data.getBmr() < 1159) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 1159 && data.getBmr() <= 1281) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1281) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                } else {
                    //女
                    jclj1 = 959.5;
                    jclj2 = 1060.5;
                    if (data.getBmr() < 959.5) {
                        tv8Level.setText("偏低");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
                    } else if (data.getBmr() > 959.5 && data.getBmr() <= 1060.5) {
                        tv8Level.setText("标准");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
                    } else if (data.getBmr() > 1060.5) {
                        tv8Level.setText("优良");
                        tv8Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_blue_background));
                    }

                }


            }
            //判断带肥胖度级别
            fplj1 = 10;
            fplj2 = 20;
            fplj3 = 30;
            fplj4 = 50;
            // Worked case: gender 1, height 170, weight 72 gives (72 − 63) / 63 × 100 ≈ 14.29,
            // formatted "14.3", which lands in the 10–20 overweight band with a yellow background.
            if (Double.parseDouble(getFP(gender)) <= 10) {
                tv9Level.setText("标准");
                tv9Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
            } else if (Double.parseDouble(getFP(gender)) > 10 && Double.parseDouble(getFP(gender)) <= 20) {
                tv9Level.setText("超重");
                tv9Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
            } else if (Double.parseDouble(getFP(gender)) > 20 && Double.parseDouble(getFP(gender)) <= 30) {
                tv9Level.setText("轻度");
                tv9Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_orange_background));
            } else if (Double.parseDouble(getFP(gender)) > 30 && Double.parseDouble(getFP(gender)) <= 50) {
                tv9Level.setText("中度");
                tv9Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_gray_background));
            } else if (Double.parseDouble(getFP(gender)) > 50) {
                tv9Level.setText("重度");
                tv9Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
            }
            //判断蛋白质
            dblj1 = 16;
            dblj2 = 20;
            if (data.getPp() <= 16) {
                tv10Level.setText("偏低");
                tv10Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_yelow_background));
            } else if (data.getPp() > 16 && data.getPp() <= 20) {
                tv10Level.setText("标准");
                tv10Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_green_background));
            } else if (data.getPp() > 20) {
                tv10Level.setText("较高");
                tv10Level.setBackground(getResources().getDrawable(R.drawable.shape_body_fat_item_red_background));
            }
        } else {
            findViewById(R.id.ll3).setVisibility(View.GONE);
            findViewById(R.id.ll4).setVisibility(View.GONE);
            findViewById(R.id.ll5).setVisibility(View.GONE);
            findViewById(R.id.ll6).setVisibility(View.GONE);
        }
    }

    /**
     * 判断在不在范围内
     */
    private boolean rangeInDefined(double current, double min, double max) {
        return Math.max(min, current) == Math.min(current, max);
    }

    /**
     * 肥胖度
     */
    private String getFP(int gend) {
        if (gend == 1) {
            double bz = (height - 80) * 0.7;//男
            return decimalFormat.format((bodyWeight - bz) / bz * 100);
        } else {
            //女
            double bz = (height - 70) * 0.6;//女
            return decimalFormat.format((bodyWeight - bz) / bz * 100);
        }

    }

    /**
     * 去脂体重
     */
    private String getQZWeight(Double bodyFatRate) {
        return decimalFormat.format((1 - bodyFatRate / 100) * bodyWeight);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Sends the weight in its one-decimal displayed form, e.g. "65" or "65.3", so the
                // server gets the same number the user sees.
                editCurrentWeight(decimalFormat.format(bodyWeight));
                break;
            case R.id.llItem1:
                gotoac(0);
                break;
            case R.id.llItem2:
                gotoac(1);
                break;
            case R.id.ll3:
                gotoac(2);
                break;
            case R.id.llItem4:
                gotoac(3);
                break;
            case R.id.llItem5:
                gotoac(4);
                break;
            case R.id.llItem6:
                gotoac(5);
                break;
            case R.id.llItem7:
                gotoac(6);
                break;
            case R.id.llItem8:
                gotoac(7);
                break;
            case R.id.llItem9:
                gotoac(8);
                break;
            case R.id.llItem10:
                gotoac(9);
                break;
        }
    }

    /**
     * Opens the detail screen with the tapped index, the adc and every stored boundary as a
     * string. tzlj, gllj and jclj go through decimalFormat; the rest use concatenation, so an int
     * such as 24 gives "24" and a double such as 10 gives "10.0".
     */
    private void gotoac(int index) {
        Intent intent = new Intent(this, BodyFatDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("bodyAdc", bodyAdc);
        intent.putExtra("tzlj1", decimalFormat.format(tzlj1));
        intent.putExtra("tzlj2", decimalFormat.format(tzlj2));
        intent.putExtra("tzlj3", decimalFormat.format(tzlj3));
        intent.putExtra("tzlj4", decimalFormat.format(tzlj4));
        intent.putExtra("bmilj1", bmilj1 + "");
        intent.putExtra("bmilj2", bmilj2 + "");
        intent.putExtra("bmilj3", bmilj3 + "");
        intent.putExtra("zflj1", zflj1 + "");
        intent.putExtra("zflj2", zflj2 + "");
        intent.putExtra("zflj3", zflj3 + "");
        intent.putExtra("jrlj1", jrlj1 + "");
        intent.putExtra("jrlj2", jrlj2 + "");
        intent.putExtra("nzlj1", nzlj1 + "");
        intent.putExtra("nzlj2", nzlj2 + "");
        intent.putExtra("nzlj3", nzlj3 + "");
        intent.putExtra("gllj1", decimalFormat.format(gllj1));
        intent.putExtra("gllj2", decimalFormat.format(gllj2));
        intent.putExtra("sflj1", sflj1 + "");
        intent.putExtra("sflj2", sflj2 + "");
        intent.putExtra("jclj1", decimalFormat.format(jclj1));
        intent.putExtra("jclj2", decimalFormat.format(jclj2));
        intent.putExtra("fplj1", fplj1 + "");
        intent.putExtra("fplj2", fplj2 + "");
        intent.putExtra("fplj3", fplj3 + "");
        intent.putExtra("fplj4", fplj4 + "");
        intent.putExtra("dblj1", dblj1 + "");
        intent.putExtra("dblj2", dblj2 + "");
        // Values are forwarded exactly as displayed, so the detail screen receives BodyFatData's
        // raw number text rather than re-rounded numbers.
        intent.putExtra("tv1Value", tv1.getText().toString());
        intent.putExtra("tv2Value", tv2.getText().toString());
        intent.putExtra("tv3Value", tv3.getText().toString());
        intent.putExtra("tv4Value", tv4.getText().toString());
        intent.putExtra("tv5Value", tv5.getText().toString());
        intent.putExtra("tv6Value", tv6.getText().toString());
        intent.putExtra("tv7Value", tv7.getText().toString());
        intent.putExtra("tv8Value", tv8.getText().toString());
        intent.putExtra("tv9Value", tv9.getText().toString());
        intent.putExtra("tv10Value", tv10.getText().toString());
        // Level texts are read from the labels at tap time; before setData has run, or for levels
        // skipped when adc is 0, the detail screen gets whatever text the layout gave the label.
        intent.putExtra("tv1Text", tv1Level.getText().toString());
        intent.putExtra("tv2Text", tv2Level.getText().toString());
        intent.putExtra("tv3Text", tv3Level.getText().toString());
        intent.putExtra("tv4Text", tv4Level.getText().toString());
        intent.putExtra("tv5Text", tv5Level.getText().toString());
        intent.putExtra("tv6Text", tv6Level.getText().toString());
        intent.putExtra("tv7Text", tv7Level.getText().toString());
        intent.putExtra("tv8Text", tv8Level.getText().toString());
        intent.putExtra("tv9Text", tv9Level.getText().toString());
        intent.putExtra("tv10Text", tv10Level.getText().toString());
        startActivity(intent);
    }

    /**
     * Empty: this screen binds no service, so there is nothing to release.
     */
    @Override
    public void unbindServices() {

    }

    @Override
    public void onServiceSuccess() {

    }

    @Override
    public void onServiceErr() {

    }

    /**
     * Empty: this screen ignores scan results from the base class's Bluetooth scanning.
     */
    @Override
    public void onBroadCastData(String mac, String name, byte[] scanRecord, boolean connectMode) {

    }

    @Override
    protected void onScanTimeOut() {

    }

    /**
     * 矫正计划内容
     */
    private void editCurrentWeight(String currentWeight) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String spString = SPManager.getInstance().getString("SP_DATE");
        long spTime = 0;
        long nowTime = 0;
        try {
            // If the stored date fails to parse, nowTime is never computed, so both values stay 0,
            // compare equal, and the current time is used. If only today's date fails to parse,
            // the stored day is used.
            spTime = sdf.parse(spString).getTime();
            String nowString = StringUtil.getCurrentTime();
            nowTime = sdf.parse(nowString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("devlog", nowTime + "");
        Log.d("devlog", spTime + "");
        long dateTime = 0;
        // Both values are midnights of their days, so they are equal exactly when the stored day
        // is today.
        if (nowTime == spTime) {
            dateTime = System.currentTimeMillis();
        } else {
            dateTime = spTime;
        }
        // The weight and the chosen timestamp travel as query parameters of a GET request. The
        // weight text is already limited to digits and a dot by decimalFormat.
        OkHttpUtils.getInstance().get("https://api.service.example/health/rouxingbiguPlan/api/editCurrentWeight?dateTime=" + dateTime + "&currentWeight=" + currentWeight, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // The screen closes only when the server returns 200; on any other code the user
                // sees the server's error text and stays on the screen to retry.
                if (response.getResult() == 200) {
                    finish();
                } else {
                    toast(response.getError());
                }
            }
        });
    }

}
