/*
 * Loads the history of submitted records from the server and shows it in a ListView, or shows a
 * no-data label when there is nothing to list. The request runs from onResume, so it is made again
 * each time the screen returns to the foreground. Each successful non-empty response replaces the
 * adapter. Result code 603 sends the user to the login screen instead.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.QXListAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.VideoHistoryListBean;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 情绪评测历史列表
 */
public class QXListActivity extends BaseActivity {

    private ListView listView;
    private QXListAdapter adapter;
    private TextView nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxlist);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("提交记录");
        listView = findViewById(R.id.listview);
        nodata = findViewById(R.id.tv_noData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        OkHttpUtils.getInstance().get("https://health-app.example/health/emotionVideo/api/history", new GsonArrayCallback<VideoHistoryListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                // A network failure only reveals the no-data label; any adapter set earlier stays
                // on the list.
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(VideoHistoryListBean body) {
                // Result 200 with one or more items shows the list. Result 200 with null or empty
                // data shows the no-data label. 603 goes to login through ActivityMgrUtils. Any
                // other code shows the no-data label.
                if (body.getResult() == 200) {
                    if (body.getData() == null || body.getData().size() == 0){
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        // A new adapter is built for each response rather than updating the
                        // previous one.
                        adapter = new QXListAdapter(QXListActivity.this, body.getData());
                        listView.setAdapter(adapter);
                    }
                } else {
                   if (body.getResult() == 603) {
                        ActivityMgrUtils.getInstance().gotoLoginAc(QXListActivity.this);
                    } else {
                       nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
