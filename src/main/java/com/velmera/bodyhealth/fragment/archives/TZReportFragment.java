/*
 * Lists physique reports from the server with the same flow as SXReportFragment, reusing
 * SXReportAdapter with a different tag string. lazyLoad on a prepared, visible page calls getData,
 * which fills the list, shows the no-data label, or sends the user to login on result 603. A tap
 * opens TZDetailActivity with text derived from the item's result number. A long press shows the
 * menu with its rename entry hidden and can delete the report, then refetch.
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
import com.velmera.bodyhealth.activity.TZDetailActivity;
import com.velmera.bodyhealth.adapter.SXReportAdapter;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.MapListBean;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.customview.EditDialog;
import com.velmera.bodyhealth.customview.RenameDialog;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;

import okhttp3.Call;

public class TZReportFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Paired with initView and onDestroy. Destroying the page before initView has registered it
     * would make unregisterReceiver throw IllegalArgumentException.
     */
    private BroadReceiver br;
    /**
     * Rebuilt per successful fetch and nulled on an empty result. onItemClick and onItemLongClick
     * cast its items to MapListBean.TimeBean.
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

        // Requests the list only when the base class reports the view prepared and the page
        // visible.
        if (isPrepared && isVisible) {
            getData();
        }
    }

    private TextView nodata;

    @Override
    protected void initView() {
        listView = mContentView.findViewById(R.id.rg_listview);
        nodata = mContentView.findViewById(R.id.tv_noData);
        // Hidden until a fetch fails or returns nothing.
        nodata.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("onTabChanged");
        br = new BroadReceiver();
        // The receiver is registered on the host activity, so onDestroy must remove it from that
        // same activity.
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
        String url = "https://service.example/health/physique/api/list";
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<MapListBean>() {
            @Override
            public void failed(okhttp3.Call call, IOException e) {
                toast("请求失败");
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(MapListBean response) {
                // Same branching as the other list: 200 with rows shows them, 200 with no rows
                // clears the list and shows the label, 603 goes to login, and other codes toast
                // the error. For example, 200 with two items gives a two-row list and a hidden
                // label.
                if (response.getResult() == 200) {
                    if (response.getData() != null && response.getData().size() != 0) {
                        nodata.setVisibility(View.GONE);

                        // The "tizhibaogao" tag is passed to the shared adapter as it stands.
                        adapter = new SXReportAdapter(mActivity, response.getData(),"tizhibaogao");
                        listView.setAdapter(adapter);

                    } else {

                        // The field and the ListView are cleared together, so no stale adapter
                        // outlives an empty result.
                        adapter = null;
                        listView.setAdapter(null);
                        nodata.setVisibility(View.VISIBLE);
                    }

                } else if (response.getResult() == 603) {
                    // Result 603 hands off to the login screen without changing the list or the
                    // label.
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    toast(response.getError());
                    nodata.setVisibility(View.VISIBLE);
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
        // The id is appended to the query string unencoded, so it must already be URL-safe.
        String url = "https://service.example/health/physique/api/remove?id=" + id;
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(okhttp3.Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // On success the list is fetched again so the removed row disappears.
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
        // No ids are matched; the list listeners carry this page's actions.
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has rows only after getData has set an adapter, so position indexes that
        // adapter's data.
        MapListBean.TimeBean item = (MapListBean.TimeBean) adapter.getItem(position);
        // Unlike the other list, the detail screen gets a string that StringUtil derives from the
        // item's result number, under the extra "string", not the report id.
        startActivity(new Intent(getActivity(), TZDetailActivity.class).putExtra("string", StringUtil.getStringByID(item.getData().getResultNum())));

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog callbacks keep this item, so a delete confirmed later still targets the row
        // that was long-pressed.
        MapListBean.TimeBean item = (MapListBean.TimeBean) adapter.getItem(position);
        // The menu is shown with its rename entry and divider set to GONE, which leaves delete as
        // the visible action.
        new RenameDialog(mActivity, R.style.dialog, "", new RenameDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm, View v) {
                if (v.getId() == R.id.rename) {
                    dialog.dismiss();
                    new EditDialog(mActivity, R.style.dialog, item.getData().getReportName(), new EditDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, View view, EditText editText) {
                            if (view.getId() == R.id.submit) {

                                String string = editText.getText() == null ? "" : editText.getText().toString();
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
                            // Only a confirmed tap sends the delete request.
                            if (confirm) {
                                delete(item.getData().getId());
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消")
                            .setPositiveButton("删除").setPosiButtonTextColor(R.color.color_dialog_red).show();


                }
            }
        }).setTitleVisible(View.GONE).setRenameVisible(View.GONE).setDividerVisible(View.GONE).setNegativeButtonVisible(View.GONE)
                .show();

        // Consuming the long press keeps it from also counting as an item click.
        return true;
    }

    @Override
    protected void initData() {

    }
}
