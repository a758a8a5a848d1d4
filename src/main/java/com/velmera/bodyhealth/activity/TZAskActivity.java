/*
 * Runs a body-constitution questionnaire: the adapter holds the questions and which options the
 * user picked, and the submit button scores them. Selected option scores are summed over fixed
 * ranges of question indices into nine raw scores, and each is rescaled to 0–100. A balanced type
 * is chosen when the first group is high and all the others are low; otherwise the highest of the
 * other eight wins. The chosen type name is mapped to an integer ID and posted to the server, and
 * on success the detail screen opens with that type name.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.TZAskAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.AskAnswer;
import com.velmera.bodyhealth.bean.AskBean;
import com.velmera.bodyhealth.bean.AskItemBean;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.ChildListView;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class TZAskActivity extends BaseActivity {

    /**
     * Holds the question list and each option's selected state; onNoDoubleClick reads it back
     * through getList.
     */
    private TZAskAdapter adapter;
    private ChildListView listView;
    private TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzask);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this)
                .setTitle("体质辨识")
                .back();
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listview);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);

        adapter = new TZAskAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        List<AskBean> data = adapter.getList();
        List<Double> li1 = new ArrayList<>();
        List<Double> li2 = new ArrayList<>();
        List<Double> li3 = new ArrayList<>();
        List<Double> li4 = new ArrayList<>();
        List<Double> li5 = new ArrayList<>();
        List<Double> li6 = new ArrayList<>();
        List<Double> li7 = new ArrayList<>();
        List<Double> li8 = new ArrayList<>();
        List<Double> li9 = new ArrayList<>();

        // Counts every selected option across all questions; this total is compared with the
        // question count below to decide whether the questionnaire is complete.
        int count = 0;
        for (int i = 0; i < data.size(); i++) {//题目

            for (int j = 0; j < data.get(i).getAskItemInfoList().size(); j++) {//题目下选项
                if (data.get(i).getAskItemInfoList().get(j).isSelect()) {
                    count++;
                    // Question index i picks the group: 0–7, 8–15, 16–22, 23–30, 31–38, 39–44,
                    // 45–51, 52–58 and 59–65, giving groups of 8, 8, 7, 8, 8, 6, 7, 7 and 7
                    // questions; these sizes match the offsets used in the rescaling below.
                    if (i < 8) {
                        li1.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 8 && i < 16) {
                        li2.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 16 && i < 23) {
                        li3.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 23 && i < 31) {
                        li4.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 31 && i < 39) {
                        li5.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 39 && i < 45) {
                        li6.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 45 && i < 52) {
                        li7.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 52 && i < 59) {
                        li8.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    } else if (i >= 59 && i < 66) {
                        li9.add(data.get(i).getAskItemInfoList().get(j).getAskScore());
                    }
                }
            }
        }

        Log.d("ree", "一共选的数量---->" + count);
        // Nothing is scored or uploaded unless the selected-option total equals the number of
        // questions.
        if (count != data.size()) {
            toast("请回答完所有题目再提交!");
            return;
        }

        // Each group's raw score is the plain sum of its selected options' scores; an empty group
        // sums to 0.
        double ping = li1.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree平和原始分", "" + ping);
        double qixu = li2.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree气虚原始分", "" + qixu);
        double yangxu = li3.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree阳虚原始分", "" + yangxu);
        double yinxu = li4.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree阴虚原始分", "" + yinxu);
        double tanshi = li5.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree痰湿原始分", "" + tanshi);
        double shire = li6.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree湿热原始分", "" + shire);
        double xueyu = li7.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree血瘀原始分", "" + xueyu);
        double qiyu = li8.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree气郁原始分", "" + qiyu);
        double texi = li9.stream().mapToDouble(Double::doubleValue).sum();
        Log.d("ree特禀原始分", "" + texi);

        // Each raw score is rescaled as (raw − n) / (4n) × 100, where n is the group's question
        // count, so a raw score of n gives 0 and 5n gives 100; for example, eight answers scoring
        // 3 each give raw 24, and (24 − 8) / 32 × 100 = 50.
        double pingzhuan = (ping - 8) / 32 * 100;
        Log.d("ree平和转化分", "" + pingzhuan);
        double qixuzhuan = (qixu - 8) / 32 * 100;
        Log.d("ree气虚转化分", "" + qixuzhuan);
        double yangxuzhuan = (yangxu - 7) / 28 * 100;
        Log.d("ree阳虚转化分", "" + yangxuzhuan);
        double yinxuzhuan = (yinxu - 8) / 32 * 100;
        Log.d("ree阴虚转化分", "" + yinxuzhuan);
        double tanshizhuan = (tanshi - 8) / 32 * 100;
        Log.d("ree痰湿转化分", "" + tanshizhuan);
        double shirezhuan = (shire - 6) / 24 * 100;
        Log.d("ree湿热转化分", "" + shirezhuan);
        double xueyuzhuan = (xueyu - 7) / 28 * 100;
        Log.d("ree血瘀转化分", "" + xueyuzhuan);
        double qiyuzhaun = (qiyu - 7) / 28 * 100;
        Log.d("ree气郁转化分", "" + qiyuzhaun);
        double texizhuan = (texi - 7) / 28 * 100;
        Log.d("ree特禀转化分", "" + texizhuan);

        // The balanced type needs the first group's score to reach 60 while each of the other
        // eight stays below 30; any other mix falls through to the maximum search.
        if (pingzhuan >= 60 && qixuzhuan < 30 && yangxuzhuan < 30 && yinxuzhuan < 30 && tanshizhuan < 30 && shirezhuan < 30 && xueyuzhuan < 30 && qiyuzhaun < 30 && texizhuan < 30) {
            Log.d("ree", "平和质");
            upServer(StringUtil.getIDByString("平和质"));
        } else {
            //取转化分最大的项，即为该体质类型
            List<AskAnswer> list = new ArrayList<>();
            list.add(new AskAnswer("气虚质", qixuzhuan));
            list.add(new AskAnswer("阳虚质", yangxuzhuan));
            list.add(new AskAnswer("阴虚质", yinxuzhuan));
            list.add(new AskAnswer("痰湿质", tanshizhuan));
            list.add(new AskAnswer("湿热质", shirezhuan));
            list.add(new AskAnswer("血瘀质", xueyuzhuan));
            list.add(new AskAnswer("气郁质", qiyuzhaun));
            list.add(new AskAnswer("特禀质", texizhuan));
            // The list always holds eight entries, so the reduced Optional is present and get()
            // cannot throw.
            double max = list.stream().map(askAnswer -> askAnswer.getScore()).reduce(Math::max).get();
            for (int i = 0; i < list.size(); i++) {
                // Exact equality is fine because max is one of these same values; on a tie, only
                // the first tied type in list order is uploaded.
                if (list.get(i).getScore() == max) {
                    Log.d("ree", "最大的是" + list.get(i).getTypeName());
                    upServer(StringUtil.getIDByString(list.get(i).getTypeName()));
                    break;
                }
            }
        }
    }

    /**
     * Sends the chosen type ID as a string under the "result" key, and keeps the same ID in i so
     * the success callback can turn it back into a type name.
     */
    private void upServer(int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", "" + i);
        JSONObject json = new JSONObject(map);
        OkHttpUtils.getInstance().postJson("https://health-api.example/health/physique/api/add", json.toString(), null, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // Result 200 opens the detail screen with the type name in the "string" extra and
                // finishes this screen, so back does not return to the questionnaire; 603 sends
                // the user to login; any other code only shows a save-failed toast.
                if (response.getResult() == 200) {
                    startActivity(new Intent(TZAskActivity.this, TZDetailActivity.class).putExtra("string", StringUtil.getStringByID(i)));
                    finish();
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(TZAskActivity.this);
                } else {
                    toast("保存失败");
                }
            }
        });
    }
}
