/*
 * Shows a detail page of up to ten indicator rows, each a strip of category cells, filled entirely
 * from Intent extras. For row N, the extra "tvNText" names the category; the matching value
 * TextView is made visible and given "tvNValue", and the row's boundary labels get that row's
 * "..ljK" extras. Rows three to ten sit inside ll_adc and are filled only when "bodyAdc" is
 * nonzero; otherwise they are hidden. An optional "index" scrolls the page to that row once layout
 * has measured it.
 */
package com.velmera.bodyhealth.activity.rxbg.bodyfat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.utils.share.Utils;

public class BodyFatDetailActivity extends BaseActivity {

    /**
     * One value cell per category of each row; initData makes at most one cell per row visible and
     * writes the value into it.
     */
    private TextView tvTZValue1;
    private TextView tvTZValue2;
    private TextView tvTZValue3;
    private TextView tvTZValue4;
    private TextView tvTZValue5;
    private TextView tvBMIValue1;
    private TextView tvBMIValue2;
    private TextView tvBMIValue3;
    private TextView tvBMIValue4;
    private TextView tvZFValue1;
    private TextView tvZFValue2;
    private TextView tvZFValue3;
    private TextView tvZFValue4;
    private TextView tvJRValue1;
    private TextView tvJRValue2;
    private TextView tvJRValue3;
    private TextView tvNZValue1;
    private TextView tvNZValue2;
    private TextView tvNZValue3;
    private TextView tvNZValue4;
    private TextView tvGLValue1;
    private TextView tvGLValue2;
    private TextView tvGLValue3;
    private TextView tvSFValue1;
    private TextView tvSFValue2;
    private TextView tvSFValue3;
    private TextView tvJCValue1;
    private TextView tvJCValue2;
    private TextView tvJCValue3;
    private TextView tvFPValue1;
    private TextView tvFPValue2;
    private TextView tvFPValue3;
    private TextView tvFPValue4;
    private TextView tvFPValue5;
    private TextView tvDBValue1;
    private TextView tvDBValue2;
    private TextView tvDBValue3;
    /**
     * Its measured height is used as the height of every row when the scroll offset is computed.
     */
    private LinearLayout ll10;
    private ScrollView scrollView;
    /**
     * Read from "bodyAdc". A value of 0, which is also the default when the extra is absent, hides
     * every row after the second.
     */
    private int adc;


    /**
     * Boundary labels: each row has one fewer label than value cells, for example five cells and
     * four labels in the first row, and three cells and two labels in the fourth.
     */
    private TextView tvTZ1;
    private TextView tvTZ2;
    private TextView tvTZ3;
    private TextView tvTZ4;
    private TextView tvBMI1;
    private TextView tvBMI2;
    private TextView tvBMI3;
    private TextView tvZF1;
    private TextView tvZF2;
    private TextView tvZF3;
    private TextView tvJR1;
    private TextView tvJR2;
    private TextView tvNZ1;
    private TextView tvNZ2;
    private TextView tvNZ3;
    private TextView tvGL1;
    private TextView tvGL2;
    private TextView tvSF1;
    private TextView tvSF2;
    private TextView tvJC1;
    private TextView tvJC2;
    private TextView tvFP1;
    private TextView tvFP2;
    private TextView tvFP3;
    private TextView tvFP4;
    private TextView tvDB1;
    private TextView tvDB2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views by id, so it must run after this layout is set, or every lookup
        // returns null.
        setContentView(R.layout.activity_body_detail);
    }

    /**
     * Binds every value cell and label once; initData reads these fields, so it must run after
     * this method.
     */
    @Override
    protected void initView() {

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("数据指标");

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll10 = (LinearLayout) findViewById(R.id.llscroll10);
        tvTZValue1 = (TextView) findViewById(R.id.tzCurrentValue1);
        tvTZValue2 = (TextView) findViewById(R.id.tzCurrentValue2);
        tvTZValue3 = (TextView) findViewById(R.id.tzCurrentValue3);
        tvTZValue4 = (TextView) findViewById(R.id.tzCurrentValue4);
        tvTZValue5 = (TextView) findViewById(R.id.tzCurrentValue5);
        // Field numbers here are offset from the ids: fields 1 to 4 bind ids ending 2 to 5, so
        // match by id, not by number, when editing.
        tvBMIValue1 = (TextView) findViewById(R.id.bmiCurrentValue2);
        tvBMIValue2 = (TextView) findViewById(R.id.bmiCurrentValue3);
        tvBMIValue3 = (TextView) findViewById(R.id.bmiCurrentValue4);
        tvBMIValue4 = (TextView) findViewById(R.id.bmiCurrentValue5);
        tvZFValue1 = (TextView) findViewById(R.id.zfCurrentValue2);
        tvZFValue2 = (TextView) findViewById(R.id.zfCurrentValue3);
        tvZFValue3 = (TextView) findViewById(R.id.zfCurrentValue4);
        tvZFValue4 = (TextView) findViewById(R.id.zfCurrentValue5);
        tvJRValue1 = (TextView) findViewById(R.id.jrCurrentValue2);
        tvJRValue2 = (TextView) findViewById(R.id.jrCurrentValue3);
        tvJRValue3 = (TextView) findViewById(R.id.jrCurrentValue4);
        tvNZValue1 = (TextView) findViewById(R.id.nzCurrentValue2);
        tvNZValue2 = (TextView) findViewById(R.id.nzCurrentValue3);
        tvNZValue3 = (TextView) findViewById(R.id.nzCurrentValue4);
        tvNZValue4 = (TextView) findViewById(R.id.nzCurrentValue5);
        // For this row and the SF, JC and DB rows, fields 1 to 3 bind ids ending 2, 3 and 5; no id
        // ending 4 is used.
        tvGLValue1 = (TextView) findViewById(R.id.glCurrentValue2);
        tvGLValue2 = (TextView) findViewById(R.id.glCurrentValue3);
        tvGLValue3 = (TextView) findViewById(R.id.glCurrentValue5);
        tvSFValue1 = (TextView) findViewById(R.id.sfCurrentValue2);
        tvSFValue2 = (TextView) findViewById(R.id.sfCurrentValue3);
        tvSFValue3 = (TextView) findViewById(R.id.sfCurrentValue5);
        tvJCValue1 = (TextView) findViewById(R.id.jcCurrentValue2);
        tvJCValue2 = (TextView) findViewById(R.id.jcCurrentValue3);
        tvJCValue3 = (TextView) findViewById(R.id.jcCurrentValue5);
        // Here, as in the first row, field numbers match the id numbers 1 to 5.
        tvFPValue1 = (TextView) findViewById(R.id.fpCurrentValue1);
        tvFPValue2 = (TextView) findViewById(R.id.fpCurrentValue2);
        tvFPValue3 = (TextView) findViewById(R.id.fpCurrentValue3);
        tvFPValue4 = (TextView) findViewById(R.id.fpCurrentValue4);
        tvFPValue5 = (TextView) findViewById(R.id.fpCurrentValue5);
        tvDBValue1 = (TextView) findViewById(R.id.dbCurrentValue2);
        tvDBValue2 = (TextView) findViewById(R.id.dbCurrentValue3);
        tvDBValue3 = (TextView) findViewById(R.id.dbCurrentValue5);


        // Labels follow the same row order as the value cells (TZ, BMI, ZF, JR, NZ, GL, SF, JC,
        // FP, DB), and each ljK id binds the field with the same number.
        tvTZ1 = (TextView) findViewById(R.id.tvTZlj1);
        tvTZ2 = (TextView) findViewById(R.id.tvTZlj2);
        tvTZ3 = (TextView) findViewById(R.id.tvTZlj3);
        tvTZ4 = (TextView) findViewById(R.id.tvTZlj4);
        tvBMI1 = (TextView) findViewById(R.id.tvBMIlj1);
        tvBMI2 = (TextView) findViewById(R.id.tvBMIlj2);
        tvBMI3 = (TextView) findViewById(R.id.tvBMIlj3);
        tvZF1 = (TextView) findViewById(R.id.tvZFlj1);
        tvZF2 = (TextView) findViewById(R.id.tvZFlj2);
        tvZF3 = (TextView) findViewById(R.id.tvZFlj3);
        tvJR1 = (TextView) findViewById(R.id.tvJRlj1);
        tvJR2 = (TextView) findViewById(R.id.tvJRlj2);
        tvNZ1 = (TextView) findViewById(R.id.tvNZlj1);
        tvNZ2 = (TextView) findViewById(R.id.tvNZlj2);
        tvNZ3 = (TextView) findViewById(R.id.tvNZlj3);
        tvGL1 = (TextView) findViewById(R.id.tvGLlj1);
        tvGL2 = (TextView) findViewById(R.id.tvGLlj2);
        tvSF1 = (TextView) findViewById(R.id.tvSFlj1);
        tvSF2 = (TextView) findViewById(R.id.tvSFlj2);
        tvJC1 = (TextView) findViewById(R.id.tvJClj1);
        tvJC2 = (TextView) findViewById(R.id.tvJClj2);
        tvFP1 = (TextView) findViewById(R.id.tvFPlj1);
        tvFP2 = (TextView) findViewById(R.id.tvFPlj2);
        tvFP3 = (TextView) findViewById(R.id.tvFPlj3);
        tvFP4 = (TextView) findViewById(R.id.tvFPlj4);
        tvDB1 = (TextView) findViewById(R.id.tvDBlj1);
        tvDB2 = (TextView) findViewById(R.id.tvDBlj2);
    }

    @Override
    protected void initData() {

        // Read from "index". The default 0 leaves the page at the top, and a negative value also
        // skips scrolling, since only i > 0 posts the scroll.
        final int i = getIntent().getIntExtra("index", 0);

        if (i > 0) {
            // Posting defers the scroll to a later message so that the layout pass can measure
            // ll10 first; before that, getMeasuredHeight returns 0 and the offset would ignore the
            // row height.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The offset is i rows of ll10's height plus i gaps of Utils.dp2px for 16. For
                    // example, with a height of 300 px, a gap of 48 px and i = 2, the page scrolls
                    // to 2*300 + 2*48 = 696 px.
                    scrollView.scrollTo(0, ll10.getMeasuredHeight() * i + Utils.dp2px(mContext, 16) * i);
                }
            }, 0);
        }
        // Read after the scroll is scheduled. If it is 0 the later rows are hidden, and ScrollView
        // clamps an offset past the remaining content to its end.
        adc = getIntent().getIntExtra("bodyAdc", 0);

        // Matching is exact string equality on the sender's category text. A missing extra or an
        // unmatched text shows no value cell, and the labels below are still set.
        if ("瘦弱".equals(getIntent().getStringExtra("tv1Text"))) {
            tvTZValue1.setVisibility(View.VISIBLE);
            tvTZValue1.setText(getIntent().getStringExtra("tv1Value"));
        } else if ("偏瘦".equals(getIntent().getStringExtra("tv1Text"))) {
            tvTZValue2.setVisibility(View.VISIBLE);
            tvTZValue2.setText(getIntent().getStringExtra("tv1Value"));
        } else if ("标准".equals(getIntent().getStringExtra("tv1Text"))) {
            tvTZValue3.setVisibility(View.VISIBLE);
            tvTZValue3.setText(getIntent().getStringExtra("tv1Value"));
        } else if ("微胖".equals(getIntent().getStringExtra("tv1Text"))) {
            tvTZValue4.setVisibility(View.VISIBLE);
            tvTZValue4.setText(getIntent().getStringExtra("tv1Value"));
        } else if ("肥胖".equals(getIntent().getStringExtra("tv1Text"))) {
            tvTZValue5.setVisibility(View.VISIBLE);
            tvTZValue5.setText(getIntent().getStringExtra("tv1Value"));
        }
        // Four labels sit between the five cells above, and they are filled whether or not a
        // category matched.
        tvTZ1.setText(getIntent().getStringExtra("tzlj1"));
        tvTZ2.setText(getIntent().getStringExtra("tzlj2"));
        tvTZ3.setText(getIntent().getStringExtra("tzlj3"));
        tvTZ4.setText(getIntent().getStringExtra("tzlj4"));


        // This row has four categories and no cell for the first category of the row above, so
        // "瘦弱" shows nothing here.
        if ("偏瘦".equals(getIntent().getStringExtra("tv2Text"))) {
            tvBMIValue1.setVisibility(View.VISIBLE);
            tvBMIValue1.setText(getIntent().getStringExtra("tv2Value"));
        } else if ("标准".equals(getIntent().getStringExtra("tv2Text"))) {
            tvBMIValue2.setVisibility(View.VISIBLE);
            tvBMIValue2.setText(getIntent().getStringExtra("tv2Value"));
        } else if ("微胖".equals(getIntent().getStringExtra("tv2Text"))) {
            tvBMIValue3.setVisibility(View.VISIBLE);
            tvBMIValue3.setText(getIntent().getStringExtra("tv2Value"));
        } else if ("肥胖".equals(getIntent().getStringExtra("tv2Text"))) {
            tvBMIValue4.setVisibility(View.VISIBLE);
            tvBMIValue4.setText(getIntent().getStringExtra("tv2Value"));
        }
        // Three labels separate the four cells; label keys follow the pattern lowercase row
        // prefix, then "lj", then position.
        tvBMI1.setText(getIntent().getStringExtra("bmilj1"));
        tvBMI2.setText(getIntent().getStringExtra("bmilj2"));
        tvBMI3.setText(getIntent().getStringExtra("bmilj3"));

        // With adc 0 the whole ll_adc block is hidden and none of the tv3 to tv10 extras or their
        // label extras are read, so those views keep whatever text the layout gives them.
        if (adc == 0) {
            findViewById(R.id.ll_adc).setVisibility(View.GONE);
        } else {


            // Each block below follows the same pattern: pick one cell by category text, show it
            // and write the value, then set the row's labels. A row with no match leaves all its
            // cells as the layout set them.
            if ("偏瘦".equals(getIntent().getStringExtra("tv3Text"))) {
                tvZFValue1.setVisibility(View.VISIBLE);
                tvZFValue1.setText(getIntent().getStringExtra("tv3Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv3Text"))) {
                tvZFValue2.setVisibility(View.VISIBLE);
                tvZFValue2.setText(getIntent().getStringExtra("tv3Value"));
            } else if ("微胖".equals(getIntent().getStringExtra("tv3Text"))) {
                tvZFValue3.setVisibility(View.VISIBLE);
                tvZFValue3.setText(getIntent().getStringExtra("tv3Value"));
            } else if ("肥胖".equals(getIntent().getStringExtra("tv3Text"))) {
                tvZFValue4.setVisibility(View.VISIBLE);
                tvZFValue4.setText(getIntent().getStringExtra("tv3Value"));
            }
            tvZF1.setText(getIntent().getStringExtra("zflj1"));
            tvZF2.setText(getIntent().getStringExtra("zflj2"));
            tvZF3.setText(getIntent().getStringExtra("zflj3"));

            // The fourth, seventh and eighth rows share the three-level scale "偏低", "标准", "优良",
            // each with two labels.
            if ("偏低".equals(getIntent().getStringExtra("tv4Text"))) {
                tvJRValue1.setVisibility(View.VISIBLE);
                tvJRValue1.setText(getIntent().getStringExtra("tv4Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv4Text"))) {
                tvJRValue2.setVisibility(View.VISIBLE);
                tvJRValue2.setText(getIntent().getStringExtra("tv4Value"));
            } else if ("优良".equals(getIntent().getStringExtra("tv4Text"))) {
                tvJRValue3.setVisibility(View.VISIBLE);
                tvJRValue3.setText(getIntent().getStringExtra("tv4Value"));
            }
            tvJR1.setText(getIntent().getStringExtra("jrlj1"));
            tvJR2.setText(getIntent().getStringExtra("jrlj2"));

            // Same four-category scale as the second and third rows, with three labels.
            if ("偏瘦".equals(getIntent().getStringExtra("tv5Text"))) {
                tvNZValue1.setVisibility(View.VISIBLE);
                tvNZValue1.setText(getIntent().getStringExtra("tv5Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv5Text"))) {
                tvNZValue2.setVisibility(View.VISIBLE);
                tvNZValue2.setText(getIntent().getStringExtra("tv5Value"));
            } else if ("微胖".equals(getIntent().getStringExtra("tv5Text"))) {
                tvNZValue3.setVisibility(View.VISIBLE);
                tvNZValue3.setText(getIntent().getStringExtra("tv5Value"));
            } else if ("肥胖".equals(getIntent().getStringExtra("tv5Text"))) {
                tvNZValue4.setVisibility(View.VISIBLE);
                tvNZValue4.setText(getIntent().getStringExtra("tv5Value"));
            }
            tvNZ1.setText(getIntent().getStringExtra("nzlj1"));
            tvNZ2.setText(getIntent().getStringExtra("nzlj2"));
            tvNZ3.setText(getIntent().getStringExtra("nzlj3"));

            // The sixth and tenth rows use "偏低", "标准", "较高", and the third cell binds the id
            // ending 5.
            if ("偏低".equals(getIntent().getStringExtra("tv6Text"))) {
                tvGLValue1.setVisibility(View.VISIBLE);
                tvGLValue1.setText(getIntent().getStringExtra("tv6Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv6Text"))) {
                tvGLValue2.setVisibility(View.VISIBLE);
                tvGLValue2.setText(getIntent().getStringExtra("tv6Value"));
            } else if ("较高".equals(getIntent().getStringExtra("tv6Text"))) {
                tvGLValue3.setVisibility(View.VISIBLE);
                tvGLValue3.setText(getIntent().getStringExtra("tv6Value"));
            }
            tvGL1.setText(getIntent().getStringExtra("gllj1"));
            tvGL2.setText(getIntent().getStringExtra("gllj2"));

            if ("偏低".equals(getIntent().getStringExtra("tv7Text"))) {
                tvSFValue1.setVisibility(View.VISIBLE);
                tvSFValue1.setText(getIntent().getStringExtra("tv7Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv7Text"))) {
                tvSFValue2.setVisibility(View.VISIBLE);
                tvSFValue2.setText(getIntent().getStringExtra("tv7Value"));
            } else if ("优良".equals(getIntent().getStringExtra("tv7Text"))) {
                tvSFValue3.setVisibility(View.VISIBLE);
                tvSFValue3.setText(getIntent().getStringExtra("tv7Value"));
            }
            tvSF1.setText(getIntent().getStringExtra("sflj1"));
            tvSF2.setText(getIntent().getStringExtra("sflj2"));

            if ("偏低".equals(getIntent().getStringExtra("tv8Text"))) {
                tvJCValue1.setVisibility(View.VISIBLE);
                tvJCValue1.setText(getIntent().getStringExtra("tv8Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv8Text"))) {
                tvJCValue2.setVisibility(View.VISIBLE);
                tvJCValue2.setText(getIntent().getStringExtra("tv8Value"));
            } else if ("优良".equals(getIntent().getStringExtra("tv8Text"))) {
                tvJCValue3.setVisibility(View.VISIBLE);
                tvJCValue3.setText(getIntent().getStringExtra("tv8Value"));
            }
            tvJC1.setText(getIntent().getStringExtra("jclj1"));
            tvJC2.setText(getIntent().getStringExtra("jclj2"));


            // The ninth row has five categories and four labels, the same shape as the first row.
            if ("标准".equals(getIntent().getStringExtra("tv9Text"))) {
                tvFPValue1.setVisibility(View.VISIBLE);
                tvFPValue1.setText(getIntent().getStringExtra("tv9Value"));
            } else if ("超重".equals(getIntent().getStringExtra("tv9Text"))) {
                tvFPValue2.setVisibility(View.VISIBLE);
                tvFPValue2.setText(getIntent().getStringExtra("tv9Value"));
            } else if ("轻度".equals(getIntent().getStringExtra("tv9Text"))) {
                tvFPValue3.setVisibility(View.VISIBLE);
                tvFPValue3.setText(getIntent().getStringExtra("tv9Value"));
            } else if ("中度".equals(getIntent().getStringExtra("tv9Text"))) {
                tvFPValue4.setVisibility(View.VISIBLE);
                tvFPValue4.setText(getIntent().getStringExtra("tv9Value"));
            } else if ("重度".equals(getIntent().getStringExtra("tv9Text"))) {
                tvFPValue5.setVisibility(View.VISIBLE);
                tvFPValue5.setText(getIntent().getStringExtra("tv9Value"));
            }
            tvFP1.setText(getIntent().getStringExtra("fplj1"));
            tvFP2.setText(getIntent().getStringExtra("fplj2"));
            tvFP3.setText(getIntent().getStringExtra("fplj3"));
            // Four labels between five cells, keyed "fplj1" to "fplj4".
            tvFP4.setText(getIntent().getStringExtra("fplj4"));


            // The tenth and last row uses the same three-level scale as the sixth, filling the
            // tvDBValue fields bound to ids ending 2, 3 and 5.
            if ("偏低".equals(getIntent().getStringExtra("tv10Text"))) {
                tvDBValue1.setVisibility(View.VISIBLE);
                tvDBValue1.setText(getIntent().getStringExtra("tv10Value"));
            } else if ("标准".equals(getIntent().getStringExtra("tv10Text"))) {
                tvDBValue2.setVisibility(View.VISIBLE);
                tvDBValue2.setText(getIntent().getStringExtra("tv10Value"));
            } else if ("较高".equals(getIntent().getStringExtra("tv10Text"))) {
                tvDBValue3.setVisibility(View.VISIBLE);
                tvDBValue3.setText(getIntent().getStringExtra("tv10Value"));
            }
            tvDB1.setText(getIntent().getStringExtra("dblj1"));
            tvDB2.setText(getIntent().getStringExtra("dblj2"));



        }

    }

    /**
     * Click events are ignored on this screen.
     */
    @Override
    public void onNoDoubleClick(View v) {}
}
