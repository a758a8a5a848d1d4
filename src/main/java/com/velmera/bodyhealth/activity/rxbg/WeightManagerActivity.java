/*
 * Shows a weight-tracking screen for the date passed in the launching intent's "time" extra. Each
 * resume fetches that date's summary and fills the start, current and target labels, a progress
 * bar, a line chart and a history list. A weight picked on the ruler popup is posted through
 * editCurrentWeight, which reloads the list when the server accepts it. The body-fat button checks
 * permissions, then whether Bluetooth and GPS are on, and opens BodyFatActivity only when all of
 * these pass. onRequestPermissionsResult runs the button's path again once every requested
 * permission is granted.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.rxbg.bodyfat.BodyFatActivity;
import com.velmera.bodyhealth.adapter.WeightManagerAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BGWeightListBean;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.StringUtil;
import com.velmera.bodyhealth.view.MyMarkersView;
import com.velmera.bodyhealth.view.PopMenuAndRuleview;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Every request here is keyed by the intent's "time" extra, which is read again on each use rather
 * than kept in a field.
 */
public class WeightManagerActivity extends BaseActivity {

    private LineChart lineChart;
    private ListView listView;
    private TextView tvNext;
    /**
     * Start, current and target weight labels show the server's strings unchanged; currentKG's
     * text is also parsed again to place the ruler when it opens.
     */
    private TextView chushiKG;
    private TextView currentKG;
    private TextView targetKG;
    private ProgressBar progressBar;
    private WeightManagerAdapter adapter;
    /**
     * Built once in initView and reused each time the add-weight button is clicked, so the ruler
     * keeps its last position between openings.
     */
    private PopMenuAndRuleview popMenuAndRuleview;
    /**
     * Anchor view for showing the ruler popup; distinct from the click parameter of the same name
     * in onNoDoubleClick.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_manager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        //设置标题栏
        new TitleHelp(this).back().setTitle("体重管理");
    }

    @Override
    protected void initView() {
        lineChart = findViewById(R.id.chart_weight);
        listView = findViewById(R.id.listview);
        tvNext = findViewById(R.id.tv_next);
        chushiKG = findViewById(R.id.chushi_kg);
        currentKG = findViewById(R.id.current_kg);
        targetKG = findViewById(R.id.target_kg);
        progressBar = findViewById(R.id.hori_progress);
        View tvBodyFatButton = findViewById(R.id.tvBodyFatButton);
        tvBodyFatButton.setOnClickListener(this);
        view = findViewById(R.id.weightContainer);
        tvNext.setOnClickListener(this);
        // The listener gets the picked weight as a string and passes it on unchanged, so it
        // becomes the currentWeight query value as is.
        popMenuAndRuleview = new PopMenuAndRuleview(this, R.style.pop_menu_tra_animation, 0, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new PopMenuAndRuleview.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String menuKG) {
                editCurrentWeight(menuKG);
            }
        }, "记录体重");




    }

    @Override
    protected void initData() {
        // Stores the same date string under the "SP_DATE" key in SPManager, so code outside this
        // screen can read the date being viewed.
        SPManager.getInstance().saveString("SP_DATE", getIntent().getStringExtra("time"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than once means coming back from BodyFatActivity or a
        // settings screen also refreshes the labels, chart and list.
        getWeightList();
    }

    private void editCurrentWeight(String menuKG) {
        // Both the "time" extra and StringUtil.getCurrentTime() are parsed with this pattern, so
        // each becomes midnight of its day in milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String stringExtra = getIntent().getStringExtra("time");
        long lasttime = 0L, nowtime = 0L;
        // A failed parse leaves its value at 0, so if both fail the two zeros compare equal and
        // the request carries the current time.
        try {
            lasttime = simpleDateFormat.parse(stringExtra).getTime();
            nowtime = simpleDateFormat.parse(StringUtil.getCurrentTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("reejee", nowtime + "");
        Log.d("reejee", lasttime + "");
        // When the chosen date is today, both values are today's midnight and match, so the record
        // is sent with the exact current time; any other date is sent as that day's midnight.
        if(nowtime == lasttime) {//记录的是当天的体重
            lasttime = System.currentTimeMillis();
        }
        // The date goes as epoch milliseconds, unlike getWeightList, which sends the raw "time"
        // string.
        OkHttpUtils.getInstance().get("https://api.example/health/rouxingbiguPlan/api/editCurrentWeight?dateTime=" + lasttime + "&currentWeight=" + menuKG, new GsonArrayCallback<BaseBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean baseBean) {
                // A result code of 200 means the server accepted the entry; the reload then
                // refreshes the labels, progress, chart and history together.
                if (baseBean.getResult() == 200) {
                    getWeightList();
                } else {
                    toast(baseBean.getError());
                }
            }
        });
    }

    private void getWeightList() {
        // Any result other than 200 shows the server's error text, and the views keep whatever
        // they showed before.
        OkHttpUtils.getInstance().get("https://api.example/health/rouxingbiguPlan/api/getWeightList?dateTime=" + getIntent().getStringExtra("time"), new GsonArrayCallback<BGWeightListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGWeightListBean bgWeightListBean) {
                if (bgWeightListBean.getResult() == 200) {
                    chushiKG.setText(bgWeightListBean.getData().getWeight());
                    currentKG.setText(bgWeightListBean.getData().getCurrentWeight());
                    targetKG.setText(bgWeightListBean.getData().getTargetWeight());
                    try {
                        // Progress is the share of the planned loss already achieved. For example,
                        // start 80, current 75 and target 70 give xiajiang 5 and bulishu 10, so
                        // the bar reads 50.
                        double weight = Double.parseDouble(bgWeightListBean.getData().getWeight());
                        double currentWeight = Double.parseDouble(bgWeightListBean.getData().getCurrentWeight());
                        double targetWeight = Double.parseDouble(bgWeightListBean.getData().getTargetWeight());
                        double xiajiang = weight - currentWeight;
                        double bulishu = weight - targetWeight;
                        // A current weight equal to or above the start counts as no progress. If
                        // any of the three strings fails to parse, the catch below leaves the bar
                        // at its previous value.
                        if (xiajiang <= 0) {
                            progressBar.setProgress(0);
                        } else {
                            // A current weight below the target gives a ratio above 1, for example
                            // 120; ProgressBar clamps such values to its maximum.
                            progressBar.setProgress((int) ((xiajiang / bulishu) * 100));
                        }
                    } catch (Exception e) {
                        Log.e("reejee", "体重返回错误");
                    }
                    String[] weightList = bgWeightListBean.getData().getWeightList();
                    List<Float> datas = new ArrayList<>();
                    // Each weight string is parsed on its own, so one bad entry drops only that
                    // point; a missing or empty array leaves datas empty and the chart is skipped.
                    if (weightList != null && weightList.length > 0) {
                        for (int i = 0; i < weightList.length; i++) {
                            try {
                                float value = Float.parseFloat(weightList[i]);
                                datas.add(value);
                            } catch (Exception e) {
                                Log.e("reejee", "体重字符串转小数错误");
                            }
                        }
                    }

                    String[] dateList = bgWeightListBean.getData().getDateList();
                    // The chart is drawn only when dates and parsed weights exist. Weights that
                    // failed to parse were dropped above, so points can shift against their dates
                    // when some entries are bad.
                    if (dateList != null && dateList.length > 0 && !datas.isEmpty()) {
                        setData(datas, dateList);
                    }
                    //设置列表
                    adapter = new WeightManagerAdapter(WeightManagerActivity.this, bgWeightListBean.getData().getWrightHistoryList());
                    listView.setAdapter(adapter);
                } else {
                    toast(bgWeightListBean.getError());
                }
            }
        });
    }

    /**
     * 曲线
     */

    public void setData(final List<Float> datas, final String[] dateList) {
        //隐藏图表边框
        lineChart.setDrawBorders(false);
        //数据集合
        final List<Entry> entries = new ArrayList<>();
        // X values are list positions 0 to n-1, not dates; the axis formatter below maps each
        // position back to the entry at the same index in dateList.
        for (int i = 0; i < datas.size(); i++) {
            entries.add(new Entry(i, datas.get(i)));
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(getResources().getColor(R.color.login_se_color));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setHighLightColor(Color.parseColor("#FFE2EAF3"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_line));
        lineDataSet.setLineWidth(1.75f);//设置线宽
        lineDataSet.setCircleSize(3f);//设置焦点圆心的大小
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(getResources().getColor(R.color.login_se_color));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(true);
        // These two setters run after earlier ones for the same properties and replace them: the
        // line is drawn as straight segments instead of the bezier mode, and the point circles are
        // shown although an earlier call turned them off.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置曲线模式
        //设置数据
        final LineData lineData = new LineData(lineDataSet);

        //无数据时的提示
        lineChart.setNoDataText("暂无数据");


        //详细数据不显示
        lineData.setDrawValues(false);


        //底部X轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置（默认在上方）
        // A granularity of 1 keeps the axis from labelling fractional positions, which have no
        // matching date.
        xAxis.setGranularity(1f);
        //labelCount 控制X轴可以显示最多几个值
        xAxis.setLabelCount(7, false);


        //设置X轴的数值范围
        xAxis.setAxisMinimum(0);
        // The maximum is one step past the last index n-1, which leaves room to the right of the
        // final point; with as many dates as points, that extra position gets an empty label.
        xAxis.setAxisMaximum(datas.size());
        xAxis.setDrawGridLines(false);//设置X轴垂直网格是否显示

        //隐藏右侧Y轴
        lineChart.getAxisRight().setEnabled(false);
        //关闭描述标签
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        //坐标点的显示处理
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is cut to an int to pick the date. With three dates,
                // positions 0, 1 and 2 show dates, while 3 or a negative value shows nothing
                // instead of throwing.
                int index = (int) value;
                if (index < 0 || index >= dateList.length) {
                    return "";
                }
                return dateList[index];
            }
        });
        //左侧Y轴设置
        YAxis left = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        //隐藏右侧Y轴
        rightAxis.setEnabled(false);
        left.setDrawGridLines(false);
        // A granularity of 20 kg keeps left-axis labels at least 20 units apart, however many
        // labels are requested below.
        left.setGranularity(20f);

        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//值在线外

        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);


        //设置线上的点击
        MyMarkersView marker = new MyMarkersView(this);
        // The marker is shown on the point the user taps, alongside the vertical highlight line
        // set on the data set.
        lineChart.setMarker(marker);
        //设置Y轴的标签数和数值范围
        left.setLabelCount((int) (Collections.max(datas)+2f), false);
        left.setAxisMinimum(0);
        //设置Y轴大小
        left.setAxisMaximum(Collections.max(datas) + 1f);
        lineChart.setData(lineData);
        // Both axes animate over 1000 ms with the same easing, so the line grows upward and across
        // at once after setData.
        lineChart.animateY(1000, Easing.EaseInExpo);
        lineChart.animateX(1000, Easing.EaseInExpo);
        lineChart.invalidate();

    }
    @SuppressLint("MissingPermission")
    @Override
    public void onNoDoubleClick(View view) {
        // Handles the two views given this activity as their click listener in initView.
        switch (view.getId()) {
            case R.id.tv_next:
                // The ruler works in tenths of a kilogram, so 65.3 kg becomes 653. An empty or
                // non-numeric current-weight label, for example before the list request has
                // succeeded, leaves the ruler where it is.
                try {
                    popMenuAndRuleview.setCurrentKg(Float.parseFloat(currentKG.getText().toString()) * 10);
                } catch (NumberFormatException ignored) {
                }
                // The popup opens at the bottom of the weight container every time, whether or not
                // the ruler position was updated.
                popMenuAndRuleview.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvBodyFatButton:
                //权限不足则先申请权限
                // BLUETOOTH_CONNECT exists from Android 12 (S) on; older platforms never grant it.
                boolean hasConnect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
                // Location is required on every version, Bluetooth connect only from Android 12
                // on; request code 1 ties the request to onRequestPermissionsResult.
                if ((hasConnect && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, hasConnect ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION} : new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    // Returning here ends the click; the rest of this branch runs again from
                    // onRequestPermissionsResult once every requested permission is granted.
                    return;
                }
                //检查蓝牙和定位是否开启
                BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                BluetoothAdapter mAdapter = null;
                mAdapter = manager.getAdapter();
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // BodyFatActivity opens only when Bluetooth is on and the GPS provider is enabled;
                // each missing condition sends the user to turn it on instead.
                if (mAdapter.isEnabled()) {//已打开蓝牙
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//已打开位置信息
                        startActivity(new Intent(this, BodyFatActivity.class));
                    } else {
                        // The dialog opens the system location settings only after the user
                        // confirms; choosing cancel does nothing further.
                        new CommomDialog(this, R.style.dialog, "请开启定位权限，用于体脂称检测服务", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // resolveActivity checks that some app can show location
                                    // settings before starting it, so devices without one get a
                                    // toast instead.
                                    if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                                        startActivityForResult(intent, 11);
                                    } else {
                                        toast("该设备不支持位置服务");
                                    }
                                }
                            }
                        }).setTitleVisible(View.VISIBLE).setTitle("权限申请")
                                .setNegativeButtonVisible(View.VISIBLE)
                                .setNegativeButton("取消").setPositiveButton("确定").show();
                    }
                } else {
                    // This asks the system to turn Bluetooth on and nothing here waits for the
                    // answer, so the user taps the button again afterwards to continue.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(enableBtIntent);
                }

                break;

        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When every entry is granted, the button's checks run again; a denial marked
        // never-ask-again is not asked again, as the system would deny it at once.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean granted = true;
            // Each denied entry shows its own toast, so two denials show two messages, and granted
            // becomes false if any entry was denied.
            for (int i = 0; i < grantResults.length; i++) {//结果数组存有权限是否打开的状态
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    //勾选了不再询问
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        Log.i("reejee", permissions[i] + " 未授权且不再询问");
                        toast("权限已被设置不再询问,请手动开启");
                    } else {//拒绝但未勾选不再询问
                        Log.i("reejee", permissions[i] + " 未授权");
                        toast("未开启权限");
                    }
                }
            }
            if (granted) {
                // Passing the button back into the click handler re-runs the permission check,
                // which now passes, and continues to the Bluetooth and GPS checks.
                onNoDoubleClick(findViewById(R.id.tvBodyFatButton));
            }
        }
    }
}
