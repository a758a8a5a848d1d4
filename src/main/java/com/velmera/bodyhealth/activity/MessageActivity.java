/*
 * One class serves two screens, chosen by whether the "code" extra is present. Without it, it
 * shows the summary layout with four clickable type rows; with it, a list of one type's messages.
 * The mode is fixed in onCreate and decides the layout, which views initView looks up and which
 * request onResume sends, so every return to the screen refreshes it. The summary maps each server
 * entry to a row by its position in the parallel arrays, and tapping a row starts list mode with
 * that row's code and its visible name as the title.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.MessageListAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.MessageDetilBean;
import com.velmera.bodyhealth.bean.MessageListBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 消息中心: one row per message type with its latest message and unread count; a row opens this
 * screen again with the "code" extra, which lists that type's messages.
 */
public class MessageActivity extends BaseActivity {
    // Message type codes of the rows, in the order of rows and of the views below.
    private final String[] codes = {"4", "1", "2", "3"};
    /**
     * These arrays are parallel to codes, so a new type must be added to every array at the same
     * index; a shorter array would throw when the loops index it by codes.length.
     */
    private final int[] rows = {R.id.rl_report, R.id.rl_XT, R.id.rl_ZF, R.id.rl_ZX};
    private final int[] descs = {R.id.reportDesc, R.id.XTDesc, R.id.ZFDesc, R.id.ZXDesc};
    private final int[] times = {R.id.reportTime, R.id.XTTime, R.id.ZFTime, R.id.ZXTime};
    private final int[] counts = {R.id.reportCount, R.id.XTCount, R.id.ZFCount, R.id.ZXCount};
    private final int[] names = {R.id.reportName, R.id.XTName, R.id.ZFName, R.id.ZXName};
    /**
     * Null in summary mode; listView and nodata are set only in list mode, and the row views exist
     * only in the summary layout.
     */
    private String code;
    private ListView listView;
    private TextView nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getStringExtra("code");
        setContentView(code == null ? R.layout.activity_msg : R.layout.activity_message_list);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        if (code == null) {
            new TitleHelp(this).back().setTitle("消息中心");
            for (int row : rows) {
                findViewById(row).setOnClickListener(this);
            }
        } else {
            new TitleHelp(this).back().setTitle(getIntent().getStringExtra("title"));
            listView = findViewById(R.id.listview);
            nodata = findViewById(R.id.tv_noData);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once lets the counts refresh after returning from a
        // type's list.
        if (code == null) {
            getList();
        } else {
            getDetail();
        }
    }

    private void getList() {
        OkHttpUtils.getInstance().get(Config.list, new GsonArrayCallback<MessageListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(MessageListBean bean) {
                if (bean.getResult() == 200) {
                    if (bean.getData() == null) {
                        return;
                    }
                    for (MessageListBean.MessageInfo info : bean.getData()) {
                        for (int i = 0; i < codes.length; i++) {
                            // Example: an entry with code "1" matches index 1 and fills the XT
                            // row; an entry whose code matches no row is skipped, and a row with
                            // no entry keeps its layout text.
                            if (codes[i].equals(info.getCode())) {
                                ((TextView) findViewById(descs[i])).setText(info.getContent());
                                ((TextView) findViewById(times[i])).setText(info.getTimeStr());
                                TextView count = findViewById(counts[i]);
                                count.setText(String.valueOf(info.getCount()));
                                // A count of 0 hides the badge instead of showing 0.
                                count.setVisibility(info.getCount() > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                } else if (bean.getResult() == 603) {
                    // A 603 result leaves for login through ActivityMgrUtils, as the other screens
                    // do.
                    ActivityMgrUtils.getInstance().gotoLoginAc(MessageActivity.this);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    private void getDetail() {
        // The code is appended directly to the getDetail address, so that constant must end where
        // the code belongs.
        OkHttpUtils.getInstance().get(Config.getDetail + code, new GsonArrayCallback<MessageDetilBean>() {
            @Override
            public void failed(Call call, IOException e) {
                // Failures and unexpected results only show the empty-state view; nothing is
                // toasted in this mode.
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(MessageDetilBean bean) {
                if (bean.getResult() == 200) {
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        // Every resume sets a new adapter, replacing the previous list.
                        listView.setAdapter(new MessageListAdapter(MessageActivity.this, bean.getData()));
                    }
                } else if (bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(MessageActivity.this);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (int i = 0; i < rows.length; i++) {
            if (v.getId() == rows[i]) {
                // The title is read from the row's name label as shown, so the list screen's title
                // follows the layout text.
                startActivity(new Intent(this, MessageActivity.class).putExtra("code", codes[i])
                        .putExtra("title", ((TextView) findViewById(names[i])).getText().toString()));
            }
        }
    }
}
