/*
 * Shows one report's physiological readings: heart rate, high and low blood pressure, breathing
 * rate, and a value labelled as blood-oxygen saturation. Each value goes into its own number view,
 * and a paired result view gets a normal, low or high label in green or red. initData picks the
 * source. If the preference "aaa" holds "aaa", it sets it to "bbb" and fills the views from stored
 * integers through refreshView; otherwise getData fetches the report by the stored "reportId".
 * initView must have found every view before either path writes to them.
 */
package com.velmera.bodyhealth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.PHYBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 生理
 */
public class PHYFragment extends BaseFragment {
    /**
     * Views that show the raw numbers; each is written as text with no unit, apart from the last
     * one, which gets "%".
     */
    private TextView xinlv;
    private TextView gaoya;
    private TextView diya;
    private TextView huxi;
    private TextView pilao;

    /**
     * Views that show the verdict for the matching number, colored with result_color_green for
     * normal and result_color_red for out of range.
     */
    private TextView xinlvResult;
    private TextView gaoyaResult;
    private TextView diyaResult;
    private TextView huxiResult;
    private TextView pilaoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate, the same order used by the other fragments
        // in this package.
        setContenLayout(R.layout.fragment_phy);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {
        }
    }

    private void getData() {
        // The archive id is read from the "reportId" preference at call time, so the request
        // follows whichever report was stored last.
        String url = "https://health-report.example/health/physiology/api/get?archivesId=" + SPManager.getInstance().getString("reportId");

        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<PHYBean>() {
            @Override
            public void failed(Call call, IOException e) {
                // On a transport failure, only a toast is shown; the views keep whatever text they
                // had.
                toast("请求失败");
            }

            @Override
            public void success(PHYBean phyBean) {
                // A reply that comes after the user left the report has no screen to fill.
                if (!isAdded()) {
                    return;
                }
                // Result 200 fills the screen, 603 sends the user to the login screen, and any
                // other code shows the server's error text.
                if (phyBean.getResult() == 200) {
                    // Concatenating with "" turns each number into its text; only the fatigue
                    // value gets a "%" suffix.
                    xinlv.setText(phyBean.getData().getHeartRate() + "");
                    gaoya.setText(phyBean.getData().getHighPressure() + "");
                    diya.setText(phyBean.getData().getLowPressure() + "");
                    huxi.setText(phyBean.getData().getBreathe() + "");
                    pilao.setText(phyBean.getData().getFatigue() + "%");

                    // The heart-rate bands are 60 to 100 inclusive for normal, below 60 for low
                    // and above 100 for high. The three tests cannot overlap for a whole number,
                    // so exactly one label is set; for example, 100 is normal and 101 is high.
                    if (60 <= phyBean.getData().getHeartRate() && phyBean.getData().getHeartRate() <= 100) {
                        xinlvResult.setText("心率正常");
                        xinlvResult.setTextColor(getResources().getColor(R.color.result_color_green));
                    }

                    if (phyBean.getData().getHeartRate() < 60) {
                        xinlvResult.setText("心率偏低");
                        xinlvResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    if (phyBean.getData().getHeartRate() > 100) {
                        xinlvResult.setText("心率偏高");
                        xinlvResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    // For high pressure, 90 to 140 inclusive is normal, so 140 is green and 141 is
                    // red.
                    if (90 <= phyBean.getData().getHighPressure() && phyBean.getData().getHighPressure() <= 140) {
                        gaoyaResult.setText("高压正常");
                        gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_green));
                    }

                    if (phyBean.getData().getHighPressure() < 90) {
                        gaoyaResult.setText("高压偏低");
                        gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    if (phyBean.getData().getHighPressure() > 140) {
                        gaoyaResult.setText("高压偏高");
                        gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }


                    // For low pressure, 60 to 90 inclusive is normal; 59 reads low and 91 reads
                    // high.
                    if (60 <= phyBean.getData().getLowPressure() && phyBean.getData().getLowPressure() <= 90) {
                        diyaResult.setText("低压正常");
                        diyaResult.setTextColor(getResources().getColor(R.color.result_color_green));
                    }

                    if (phyBean.getData().getLowPressure() < 60) {
                        diyaResult.setText("低压偏低");
                        diyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    if (phyBean.getData().getLowPressure() > 90) {
                        diyaResult.setText("低压偏高");
                        diyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    // For breathing, 12 to 20 inclusive is normal; 11 reads low and 21 reads high.
                    if (12 <= phyBean.getData().getBreathe() && phyBean.getData().getBreathe() <= 20) {
                        huxiResult.setText("呼吸正常");
                        huxiResult.setTextColor(getResources().getColor(R.color.result_color_green));
                    }

                    if (phyBean.getData().getBreathe() < 12) {
                        huxiResult.setText("呼吸频率偏低");
                        huxiResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    if (phyBean.getData().getBreathe() > 20) {
                        huxiResult.setText("呼吸频率偏高");
                        huxiResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    // The fatigue field is judged on a single split at 94: for example, 93 is
                    // labelled as low blood-oxygen saturation, and 94 or more as normal.
                    if (phyBean.getData().getFatigue() < 94) {
                        pilaoResult.setText("血氧饱和度偏低");
                        pilaoResult.setTextColor(getResources().getColor(R.color.result_color_red));
                    }

                    if (phyBean.getData().getFatigue() >= 94) {
                        pilaoResult.setText("血氧饱和度正常");
                        pilaoResult.setTextColor(getResources().getColor(R.color.result_color_green));
                    }
                } else if (phyBean.getResult() == 603) {
                    //跳转到登录界面
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    // Any result other than 200 or 603 leaves the values unchanged and shows the
                    // server's error message.
                    toast(phyBean.getError());
                }
            }
        });
    }


    @Override
    protected void initView() {
        // All ten lookups run against mContentView and must finish before getData or refreshView
        // runs, because both write to these fields without null checks.
        xinlv = mContentView.findViewById(R.id.xinlv);
        gaoya = mContentView.findViewById(R.id.gaoya);
        diya = mContentView.findViewById(R.id.diya);
        huxi = mContentView.findViewById(R.id.huxi);
        pilao = mContentView.findViewById(R.id.pilao);

        xinlvResult = mContentView.findViewById(R.id.xinlvResult);
        gaoyaResult = mContentView.findViewById(R.id.gaoyaResult);
        diyaResult = mContentView.findViewById(R.id.diyaResult);
        huxiResult = mContentView.findViewById(R.id.huxiResult);
        pilaoResult = mContentView.findViewById(R.id.pilaoResult);
    }

    @Override
    protected void initData() {
        // The stored "aaa" value picks the source. Only when it equals "aaa" is it replaced with
        // "bbb" and the stored numbers shown, so the next initData call goes to the network
        // instead.
        if ("aaa".equals(SPManager.getInstance().getString("aaa"))) {
            SPManager.getInstance().saveString("aaa", "bbb");
            refreshView();
        } else {
            getData();
        }
    }

    private void refreshView() {
        // The preference keys "e", "a", "b", "c" and "f" are read as they stand; each pairs with
        // the view it fills below.
        int xinlvNum = SPManager.getInstance().getInt("e");
        int gaoyaNum = SPManager.getInstance().getInt("a");
        int diyaNum = SPManager.getInstance().getInt("b");
        int huxiNum = SPManager.getInstance().getInt("c");
        // The stored value is an int but is widened to float, so a stored 97 is shown as "97.0%".
        float pilaoNum = SPManager.getInstance().getInt("f");

        xinlv.setText(xinlvNum + "");
        gaoya.setText(gaoyaNum + "");
        diya.setText(diyaNum + "");
        huxi.setText(huxiNum + "");
        pilao.setText(pilaoNum + "%");

        // These checks repeat the bands used for the network reply, so stored values and fetched
        // values get the same labels and colors.
        if (60 <= xinlvNum && xinlvNum <= 100) {
            xinlvResult.setText("心率正常");
            xinlvResult.setTextColor(getResources().getColor(R.color.result_color_green));
        }

        if (xinlvNum < 60) {
            xinlvResult.setText("心率偏低");
            xinlvResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (xinlvNum > 100) {
            xinlvResult.setText("心率偏高");
            xinlvResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (90 <= gaoyaNum && gaoyaNum <= 140) {
            gaoyaResult.setText("高压正常");
            gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_green));
        }

        if (gaoyaNum < 90) {
            gaoyaResult.setText("高压偏低");
            gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (gaoyaNum > 140) {
            gaoyaResult.setText("高压偏高");
            gaoyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }


        if (60 <= diyaNum && diyaNum <= 90) {
            diyaResult.setText("低压正常");
            diyaResult.setTextColor(getResources().getColor(R.color.result_color_green));
        }

        if (diyaNum < 60) {
            diyaResult.setText("低压偏低");
            diyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (diyaNum > 90) {
            diyaResult.setText("低压偏高");
            diyaResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (12 <= huxiNum && huxiNum <= 20) {
            huxiResult.setText("呼吸正常");
            huxiResult.setTextColor(getResources().getColor(R.color.result_color_green));
        }

        if (huxiNum < 12) {
            huxiResult.setText("呼吸频率偏低");
            huxiResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (huxiNum > 20) {
            huxiResult.setText("呼吸频率偏高");
            huxiResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (pilaoNum < 94) {
            pilaoResult.setText("血氧饱和度偏低");
            pilaoResult.setTextColor(getResources().getColor(R.color.result_color_red));
        }

        if (pilaoNum >= 94) {
            pilaoResult.setText("血氧饱和度正常");
            pilaoResult.setTextColor(getResources().getColor(R.color.result_color_green));
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }
}
