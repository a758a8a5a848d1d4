/*
 * Shows six emotion trends for the current report, each as its own line chart with a text verdict,
 * and can save a screenshot of the page on request. When the fragment is both prepared and
 * visible, lazyLoad fetches a list of emotion states. updateData sets up each chart, splits every
 * state into six series, and passes each non-empty series through initData, which averages it,
 * labels it, and hands the points to setData. initView registers a receiver for the
 * "scrollviewScreen" action; onDestroy unregisters it. On that action, the receiver turns the
 * scroll view into a Base64 PNG string stored under "imgString".
 */
package com.velmera.bodyhealth.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.PSYBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.databinding.FragmentPsyBinding;
import com.velmera.bodyhealth.fragment.home.HomeViewModel;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.share.ShotShareUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 心理
 */
public class PSYFragment extends BaseFragment {
    /**
     * This binding is created in initView from mContentView; the chart and result-view accesses in
     * updateData go through it.
     */
    private FragmentPsyBinding mDataBinding;

    // 定义一个滑动布局
    private ScrollView scrollView;

    /**
     * The receiver is registered on mActivity in initView and removed in onDestroy, so these two
     * calls must stay paired.
     */
    private BroadReceiver br;

    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("scrollviewScreen".equals(action)) {
                // The whole ScrollView content is captured, not just the visible part, using the
                // screenshot helper.
                Bitmap bitmap = ShotShareUtil.shotScrollView(scrollView);//调用截屏工具类
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                byte[] res = baos.toByteArray();//转换为byte数组

                // The PNG bytes are Base64-encoded so the image fits in a string preference under
                // "imgString", where other screens can read it.
                String encodedImage = Base64.encodeToString(res, Base64.DEFAULT);
                SPManager.getInstance().saveString("imgString", encodedImage);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_psy);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Data is fetched only once the view is prepared and the fragment is visible, so hidden
        // tabs make no request.
        if (isPrepared && isVisible) {
            loadNetData();
        }
    }

    private void updateData(List<HomeViewModel.EmotionState> data) {
        if (mDataBinding != null) {
            // Every chart is styled again before new points arrive, which also restarts its
            // two-second animation.
            initChat(mDataBinding.chartGx);
            initChat(mDataBinding.chartBs);
            initChat(mDataBinding.chartKj);
            initChat(mDataBinding.chartFn);
            initChat(mDataBinding.chartJy);
            initChat(mDataBinding.chartPj);
        }

        List<Integer> gxList = new ArrayList<>();
        List<Integer> bsList = new ArrayList<>();
        List<Integer> jyList = new ArrayList<>();
        List<Integer> fnList = new ArrayList<>();
        List<Integer> kjList = new ArrayList<>();
        List<Integer> pjList = new ArrayList<>();


        if (data != null) {
            // Each state adds one point to all six series, so the series always have equal length
            // and a null or empty list leaves them all empty.
            for (HomeViewModel.EmotionState state : data) {
                gxList.add(state.getGlad());
                bsList.add(state.getSorrow());
                jyList.add(state.getSurprise());
                fnList.add(state.getAnger());
                kjList.add(state.getFear());
                pjList.add(state.getCalmness());
            }
        }

        // An empty series leaves its chart and verdict text untouched rather than showing an
        // average of nothing.
        if (!gxList.isEmpty()) {
            initDataOther(mDataBinding.chartGx, gxList, mDataBinding.tvResultGx);
        }
        if (!bsList.isEmpty()) {
            initDataOther(mDataBinding.chartBs, bsList, mDataBinding.tvResultBs);
        }
        if (!jyList.isEmpty()) {
            initDataOther(mDataBinding.chartJy, jyList, mDataBinding.tvResultJy);
        }
        if (!fnList.isEmpty()) {
            initDataOther(mDataBinding.chartFn, fnList, mDataBinding.tvResultFn);
        }
        if (!kjList.isEmpty()) {
            initDataOther(mDataBinding.chartKj, kjList, mDataBinding.tvResultKj);
        }
        if (!pjList.isEmpty()) {
            // The calmness series goes through initDataPJ because its verdict uses the opposite
            // threshold from the other five.
            initDataPJ(pjList);
        }
    }

    private void loadNetData() {
        String url = "https://health-report.example/health/psychology/api/get?archivesId=" + SPManager.getInstance().getString("reportId");
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<PSYBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(PSYBean psyBean) {
                // The reply is passed on without checking a result code; a null data list just
                // yields empty series.
                updateData(psyBean.getData());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(br);
    }

    @Override
    protected void initView() {
        mDataBinding = DataBindingUtil.bind(mContentView);
        if (mDataBinding != null) {
            // The no-data text is set on each chart here, before any data is loaded.
            mDataBinding.chartGx.setNoDataText(null);
            mDataBinding.chartBs.setNoDataText(null);
            mDataBinding.chartKj.setNoDataText(null);
            mDataBinding.chartFn.setNoDataText(null);
            mDataBinding.chartJy.setNoDataText(null);
            mDataBinding.chartPj.setNoDataText(null);
        }

        scrollView = mContentView.findViewById(R.id.scrollView);

        IntentFilter filter = new IntentFilter();
        filter.addAction("scrollviewScreen");
        // 实例化
        br = new BroadReceiver();
        // 注册广播
        mActivity.registerReceiver(br, filter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initDataPJ(List<Integer> list) {
        // Calmness uses the isPJ branch, where a higher average counts as normal.
        initData(mDataBinding.chartPj, list, mDataBinding.tvResultPj, true);
    }

    private void initDataOther(LineChart chart, List<Integer> list, TextView resultView) {
        // The other five emotions use the branch where a lower average counts as normal.
        initData(chart, list, resultView, false);
    }

    private void initData(LineChart chart, List<Integer> list, TextView resultView, boolean isPJ) {
        if (!list.isEmpty()) {
            List<Entry> values = new ArrayList<>();
            int sum = 0;
            for (int i = 0, len = list.size(); i < len; i++) {
                Integer value = list.get(i);
                // Negative readings are clamped to 0 before they are summed or plotted.
                if (value < 0) value = 0;
                sum += value;
                // X positions start at 1, so the first state is plotted at x=1.
                values.add(new Entry(i + 1, value));
            }
            // The average uses integer division. For example, 70, 90 and -5 become 70, 90 and 0,
            // so the sum is 160 and the average is 53; for a non-calmness chart, 53 ≤ 80 gives
            // "正常".
            int avg = sum / list.size();

            String result;
            if (isPJ) {
                // For calmness, an average of 20 or more is "正常", and 19 or less is "异常".
                result = avg >= 20 ? "正常" : "异常";
            } else {
                // For the other emotions, an average of 80 or less is "正常", and 81 or more is
                // "异常".
                result = avg <= 80 ? "正常" : "异常";
            }
            resultView.setText("分析结果：" + result);
            setData(chart, values);
        }
    }

    /**
     * 初始化图表
     */
    private void initChat(LineChart chart) {
        // The 70-pixel left offset leaves room for the left-axis labels, which are drawn outside
        // the chart.
        chart.setViewPortOffsets(70f, 20f, 0, 20f);
        // no description text
        chart.getDescription().setEnabled(false);

        // disable touch gestures
        chart.setTouchEnabled(false);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);

        // The x axis line is kept, but its labels and grid are hidden, so points are placed by
        // index only.
        XAxis x = chart.getXAxis();
        x.setEnabled(true);
        x.setDrawGridLines(false);
        x.setDrawLabels(false);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis y = chart.getAxisLeft();
        // About six left-axis labels are requested, without forcing that exact count.
        y.setLabelCount(6, false);
        y.setTextColor(Color.BLACK);
        y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.BLACK);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is shown; the right axis and the legend are turned off.
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

        // Both axes animate over 2000 ms each time the chart is styled.
        chart.animateXY(2000, 2000);

        // dont forget to refresh the drawing
        chart.invalidate();
    }

    /**
     * 添加数据
     */
    private void setData(LineChart chart, List<Entry> values) {

        // If the chart already has a dataset, its first set gets the new points and the chart is
        // told about the change, which keeps the styling set in the else branch.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            // Cubic Bézier mode with intensity 0.2 draws a smoothed curve instead of straight
            // segments between points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);

            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.BLACK);
            set1.setColor(Color.parseColor("#2B89FD"));
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill is drawn down to the left axis minimum, so the shaded area always reaches
            // the bottom of the visible range.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            // Per-point value labels are turned off; the verdict text view carries the only
            // summary.
            data.setDrawValues(false);

            // set data
            chart.setData(data);
        }
    }
}
