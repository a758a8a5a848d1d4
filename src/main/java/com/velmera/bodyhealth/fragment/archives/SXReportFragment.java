/*
 * Lists report archives fetched from the server and lets the user open, rename or delete one. When
 * the base class marks the page prepared and visible, lazyLoad calls getData. getData puts a fresh
 * SXReportAdapter into the ListView or shows the no-data label; a 603 result sends the user to
 * login. A tap stores the item's id under "reportId" and opens ReportActivity. A long press opens
 * a rename/delete menu whose actions call the server and then refetch the whole list.
 */
package com.velmera.bodyhealth.fragment.archives;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.ReportActivity;
import com.velmera.bodyhealth.adapter.SXReportAdapter;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.MapListBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.customview.EditDialog;
import com.velmera.bodyhealth.customview.RenameDialog;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SXReportFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Registered in initView and unregistered in onDestroy. onDestroy therefore relies on initView
     * having run, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private BroadReceiver br;
    /**
     * Replaced on every successful fetch and set to null when the list comes back empty. The click
     * handlers read rows through it, so it must match what the ListView shows.
     */
    private SXReportAdapter adapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_rg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

        // Fetches only while both base-class flags are true, so the list is requested each time
        // lazyLoad runs on a prepared, visible page.
        if (isPrepared && isVisible) {
            getData();
        }
    }

    private TextView nodata;

    @Override
    protected void initView() {
        listView = mContentView.findViewById(R.id.rg_listview);
        nodata = mContentView.findViewById(R.id.tv_noData);
        // Stays hidden until a fetch fails or returns no rows.
        nodata.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("onTabChanged");
        br = new BroadReceiver();
        // Registered on the host activity, not the fragment, so it keeps receiving until onDestroy
        // removes it.
        mActivity.registerReceiver(br, filter);
    }

    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("onTabChanged".equals(intent.getAction())) {
                int index = intent.getIntExtra("index", -1);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(br);
    }


    private void getData() {
        String url = "https://service.example/health/archives/api/list";
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<MapListBean>() {
            @Override
            public void failed(okhttp3.Call call, IOException e) {
                toast("请求失败");
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(MapListBean response) {
                // Worked cases: result 200 with three items builds an adapter with three rows and
                // hides the label. Result 200 with an empty or null list clears the adapter and
                // shows the label. Result 603 opens login and leaves the list untouched. Any other
                // code shows the server's error text and the label, while the previous adapter
                // stays in place.
                if (response.getResult() == 200) {
                    if (response.getData() != null && response.getData().size() != 0) {
                        nodata.setVisibility(View.GONE);
                        // A new adapter per fetch replaces earlier rows instead of appending to
                        // them.
                        adapter = new SXReportAdapter(mActivity, response.getData(), "jiankangbaogao");
                        listView.setAdapter(adapter);

                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        // Nulling the field keeps it in step with the now-empty ListView.
                        adapter = null;
                        listView.setAdapter(null);

                    }

                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    toast(response.getError());
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 修改名字
     *
     * @param id
     * @param name
     */
    private void edit(String id, String name) {
        String url = "https://service.example/health/archives/api/edit";
        // Both values go into a JSON object, giving a body such as {"id":"42","name":"Checkup"};
        // an empty name is sent as "".
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        JSONObject jsonObject = new JSONObject(params);
        OkHttpUtils.getInstance().postJson(url, jsonObject.toString(), null, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // After a rename the whole list is fetched again instead of patching the row
                // locally, so the new name comes from the server.
                if (response.getResult() == 200) {
                    toast("修改成功");
                    getData();
                } else {
                    toast(response.getError());
                }
            }
        });

    }

    /**
     * 删除
     *
     * @param id
     */
    private void delete(String id) {
        // The id is placed into the query string as it stands, so it must contain no characters
        // that need URL encoding.
        String url = "https://service.example/health/archives/api/remove?id=" + id;
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(okhttp3.Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // A successful delete reloads the list. If that was the last row, the reload shows
                // the no-data label.
                if (response.getResult() == 200) {
                    toast("删除成功");
                    getData();

                } else {
                    toast(response.getError());
                }
            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        // No view ids are matched; this page's actions run through the list listeners instead.
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the current adapter's data. A row can only be tapped after getData has
        // set a non-null adapter.
        MapListBean.TimeBean item = (MapListBean.TimeBean) adapter.getItem(position);
        startActivity(new Intent(mActivity, ReportActivity.class));
        // The chosen report is passed to the next screen by storing its id under "reportId", not
        // as an Intent extra.
        SPManager.getInstance().saveString("reportId", item.getData().getId());

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is captured by the dialog callbacks below. Rename and delete act on this item
        // even if the list is refetched while a dialog is open.
        MapListBean.TimeBean item = (MapListBean.TimeBean) adapter.getItem(position);
        // The RenameDialog serves as a menu. The rename view leads to an EditDialog prefilled with
        // the current report name, and the delete view leads to a confirmation dialog.
        new RenameDialog(mActivity, R.style.dialog, "", new RenameDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm, View v) {
                if (v.getId() == R.id.rename) {
                    dialog.dismiss();
                    new EditDialog(mActivity, R.style.dialog, item.getData().getReportName(), new EditDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, View view, EditText editText) {
                            if (view.getId() == R.id.submit) {

                                // Null text becomes an empty string, so submitting an empty field
                                // still sends a rename request.
                                String string = editText.getText() == null ? "" : editText.getText().toString();
                                edit(item.getData().getId(), string);
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE)
                            .setNegativeButtonVisible(View.VISIBLE)
                            .setNegativeButton("取消")
                            .setPositiveButton("确定")
                            .show();

                } else if (v.getId() == R.id.delete) {
                    dialog.dismiss();

                    new CommomDialog(mActivity, R.style.dialog, "删除后无法恢复", new CommomDialog.OnCloseListener() {


                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the positive button deletes; a negative tap does nothing in
                            // this listener.
                            if (confirm) {
                                delete(item.getData().getId());
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消")
                            .setPositiveButton("删除").setPosiButtonTextColor(R.color.color_dialog_red).show();


                }
            }
        }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.GONE)
                .show();

        // Returning true consumes the long press so the ListView does not also deliver an item
        // click.
        return true;
    }

    @Override
    protected void initData() {

    }
}
