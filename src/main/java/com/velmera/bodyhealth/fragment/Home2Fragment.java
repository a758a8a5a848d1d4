package com.velmera.bodyhealth.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MessageActivity;
import com.velmera.bodyhealth.activity.QXBeforeActivity;
import com.velmera.bodyhealth.activity.SXActivity;
import com.velmera.bodyhealth.activity.TZAskActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.activity.rxbg.DailyTaskActivity;
import com.velmera.bodyhealth.activity.rxbg.PGActivity;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity;
import com.velmera.bodyhealth.adapter.NewsAdapter;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.BGStateBean;
import com.velmera.bodyhealth.bean.BannerListBean;
import com.velmera.bodyhealth.bean.HasNewBean;
import com.velmera.bodyhealth.bean.NewsBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.CustomScrollView;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.ChildListView;
import com.velmera.bodyhealth.utils.PerUtil;
import com.velmera.bodyhealth.utils.StringUtil;
import com.velmera.bodyhealth.utils.UmInitConfig;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Home2Fragment extends BaseFragment {
    private BroadReceiver br;
    private int page = 1;
    private List<NewsBean.NewsData> newList = new ArrayList<>();
    private List<NewsBean.NewsData> allList = new ArrayList<>();
    private CustomScrollView scrollView;
    private RefreshLayout refreshLayout;
    private ChildListView listView;
    private NewsAdapter adapter;
    private Banner banner;
    private TextView notice_point;
    private ImageView imgNotice;
    private TextView tvtj;

    private TextView tvtz;
    private TextView tvrg;
    private TextView tvHomeXLSC;

    private TextView tvHomeXLTZ;
    private TextView tvHomeZLFX;
    private TextView tvHomeXGJC;
    private TextView llReport;
    private void getHasnew(){
        OkHttpUtils.getInstance().get("https://bodyhealth.example/health/notify/api/hasNew", new GsonArrayCallback<HasNewBean>() {

            @Override
            public void success(HasNewBean response) {
                // The notice dot changes only on result 200. If the request fails or returns any
                // other result, the dot keeps its current state.
                if (response.getResult() == 200) {
                    if (response.isData()) {
                        notice_point.setVisibility(View.VISIBLE);
                    } else {
                        notice_point.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered in initView, so it must be unregistered here to avoid leaking
        // it through the host activity.
        mActivity.unregisterReceiver(br);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate so the base fragment can inflate it.
        setContenLayout(R.layout.fragment_home_2qi);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // This returns early only when the fragment is both prepared and visible. In every other
        // state the first news page and the banner are fetched.
        if (isPrepared && isVisible) {
            return;
        }
        getNews();
        getBannerData();
    }


    @Override
    public void onResume() {
        super.onResume();
        getHasnew();
    }

    @Override
    protected void initView() {

        notice_point = mContentView.findViewById(R.id.notice_point);
        llReport =  mContentView.findViewById(R.id.ll_report);
        tvtj = mContentView.findViewById(R.id.tv_tj);
        tvtz = mContentView.findViewById(R.id.tv_tz);
        tvrg = mContentView.findViewById(R.id.tv_rg);
        tvHomeXLSC = mContentView.findViewById(R.id.tvHomeXLSX);
        tvHomeXLTZ = mContentView.findViewById(R.id.tvHomeXLTZ);
        tvHomeZLFX = mContentView.findViewById(R.id.tvHomeZLFX);
        tvHomeXGJC = mContentView.findViewById(R.id.tvHomeXGJC);
        imgNotice = mContentView.findViewById(R.id.img_notice);

        tvtj.setOnClickListener(this);
        llReport.setOnClickListener(this);
        tvtz.setOnClickListener(this);
        tvrg.setOnClickListener(this);
        imgNotice.setOnClickListener(this);
        tvHomeXLSC.setOnClickListener(this);
        tvHomeXLTZ.setOnClickListener(this);
        tvHomeZLFX.setOnClickListener(this);
        tvHomeXGJC.setOnClickListener(this);


        // These four actions are the only ones the receiver handles. It changes only the notice
        // dot: "NotifycationArrived" shows it and "Notifycation" hides it, while "onTabChanged"
        // and "GETSTATE" change nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("onTabChanged");
        filter.addAction("NotifycationArrived");
        filter.addAction("Notifycation");
        filter.addAction("GETSTATE");
        br = new BroadReceiver();
        mActivity.registerReceiver(br, filter);


        banner = mContentView.findViewById(R.id.banner);
        listView = mContentView.findViewById(R.id.listview);
        scrollView =  mContentView.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                loadMore();
            }
        });

        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A page with fewer than 20 records is taken as the last page. Load-more is then
                // closed with the no-more-data state instead of requesting page + 1. Example: if
                // the last fetch returned 13 records, the list stops here.
                if (newList.size() >= 20) {
                    loadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("onTabChanged".equals(intent.getAction())) {
                int index = intent.getIntExtra("index", -1);


            } else if ("NotifycationArrived".equals(intent.getAction())) {

                notice_point.setVisibility(View.VISIBLE);


            } else if ("Notifycation".equals(intent.getAction())) {

                notice_point.setVisibility(View.GONE);


            } else if ("GETSTATE".equals(intent.getAction())) {

            }
        }
    }

    private void getState() {
        OkHttpUtils.getInstance().get("https://bodyhealth.example/health/rouxingbiguPlan/api/getState", new GsonArrayCallback<BGStateBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGStateBean response) {
                if (response.getResult() == 200) {
                    // Each plan state leads to its own screen. State 2 opens the daily task,
                    // states 1 and 4 open PGActivity, and state 3 shows the completion dialog. Any
                    // other value stays on this screen and is logged.
                    if (response.getData().getState() == 2) {
                        startActivity(new Intent(mActivity, DailyTaskActivity.class));
                    } else if (response.getData().getState() == 1 || response.getData().getState() == 4) {
                        startActivity(new Intent(mActivity, PGActivity.class));
                    } else if (response.getData().getState() == 3) {
                        showCertificate();
                    } else {
                        toast("未获取到计划状态请稍后再试");
                        Log.d("reejee", response.getData().getState() + "");

                    }
                } else {
                    toast(response.getError());
                }
            }
        });

    }
    private void showCertificate() {
        new Commom2222Dialog(mActivity, R.style.dialog, "恭喜您！\n\n已完成此轮辟谷", new Commom2222Dialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the confirm button leads to the certificate screen. The negative button is
                // hidden, so confirm is the only button the dialog shows.
                if (confirm) {
                    startActivity(new Intent(mActivity, ZSActivity.class));
                    dialog.dismiss();
                }
            }
        }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.GONE).setPositiveButton("前往领取证书").show();
    }

    private void getBannerData() {
        OkHttpUtils.getInstance().get("https://bodyhealth.example/health/banner/api/list", new GsonArrayCallback<BannerListBean>() {
            @Override
            public void failed(Call call, IOException e) {

            }

            @Override
            public void success(BannerListBean response) {
                if (response.getResult() == 200) {
                    List<BannerListBean.BannerBean> imagelist = response.getData();
                    initBanner(imagelist);
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    private void initBanner(List<BannerListBean.BannerBean> imagelist) {

        banner.setAdapter(new BannerImageAdapter<BannerListBean.BannerBean>(imagelist) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.BannerBean data, int position, int size) {
                // Banner images skip both the memory and the disk cache, so each bind loads the
                // picture again. banner_defult is shown as the thumbnail until the picture
                // arrives.
                Glide.with(holder.itemView)
                        .load(data.getPictureUrl()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.banner_defult))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .fitCenter()
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
//                        点击跳转  下个界面传 data.isRedirectUrl()
                        if (!StringUtil.isBlank(data.isRedirectUrl())) {
                            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", data.getTitle()).putExtra("url", data.isRedirectUrl()));

                        }
                    }
                });
            }
        });
        banner.setIndicator(new RoundLinesIndicator(mActivity));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15));
    }


    @Override
    protected void initData() {
    }

    /**
     * The page number goes up before the request is sent, and getNews rolls it back if the request
     * fails. Both the scroll-to-end listener and the refresh-layout load-more can reach this
     * method.
     */
    private void loadMore() {
        page++;
        getNews();
    }

    private void getNews() {
        OkHttpUtils.getInstance().get("https://bodyhealth.example/health/article/api/page?current=" + page, new GsonArrayCallback<NewsBean>() {
            @Override
            public void failed(Call call, IOException e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void success(NewsBean response) {
                if (response.getResult() == 200) {
                    if (response.getData().getRecords().size() > 0) {
                        // newList holds only the most recent page. The load-more listener compares
                        // its size with 20 to decide whether another page can exist, and allList
                        // keeps every page in the order it arrived.
                        newList = response.getData().getRecords();
                        allList.addAll(newList);
                        // The adapter is created on the first non-empty page and is bound to
                        // allList itself. Later pages only need notifyDataSetChanged, and allList
                        // must never be swapped for another list object or the adapter would stop
                        // seeing new rows.
                        if (adapter == null) {
                            adapter = new NewsAdapter(mActivity, allList);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMore();
                        toast("没有更多数据了");
                    }
                }
            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.img_notice://消息中心
                notice_point.setVisibility(View.GONE);
                startActivity(new Intent(mActivity, MessageActivity.class));
                break;
            case R.id.ll_report:
                startActivity(new Intent(mActivity, WebActivity.class).putExtra("title", "报告查询").putExtra("url", "https://bodyhealth.example/health-report-h5/index.html#/reportList?app_webVeiw=true"));
                break;
            case R.id.tvHomeXGJC:
                // The target for gotoAC must be set before checkPer runs, because the permission
                // callback can call gotoAC right away. The SP_TITLE value is saved after checkPer,
                // so anything that reads it before this line finishes sees the previous title.
                gotoACForI = 5;
                checkPer();
                SPManager.getInstance().saveString("SP_TITLE", "新冠病毒感染风险监测");
                break;
            case R.id.tvHomeXLSX:
                gotoACForI = 2;
                checkPer();
                SPManager.getInstance().saveString("SP_TITLE", "沃德心理筛查");
                break;
            case R.id.tvHomeXLTZ:
                gotoACForI = 3;
                checkPer();
                SPManager.getInstance().saveString("SP_TITLE", "沃民心理特质智能监测");
                break;
            case R.id.tvHomeZLFX:
                gotoACForI = 4;
                checkPer();
                SPManager.getInstance().saveString("SP_TITLE", "肿瘤风险监测");
                break;
            //跳转辟谷计划
            case R.id.tv_rg:
                getState();
                break;
            case R.id.tv_tj://舒心计划前先跳转权限
                gotoACForI = 1;
                checkPer();
                break;
            case R.id.tv_tz://跳转申请特质解读页面
                startActivity(new Intent(mActivity, TZAskActivity.class));
                break;
        }


    }

    private void checkPer() {
        // The permission result comes back through permissionsResult. If every permission is
        // granted, passPermissons runs and continues to gotoAC; if any is refused, the user gets a
        // toast.
        PerUtil.getInstance().chekPermissions(getActivity(), permissions1, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PerUtil so it can decide whether to call
        // passPermissons or forbitPermissons.
        PerUtil.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    private String[] permissions1 = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    private int gotoACForI = 0;
    PerUtil.IPermissionsResult permissionsResult = new PerUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // The UM SDK is initialised only after the permissions have been granted, and it is
            // started again each time the check passes.
            new UmInitConfig().UMinit(getActivity().getApplicationContext());
            gotoAC();

        }

        @Override
        public void forbitPermissons() {
            toast("请同意权限申请，否则将不能正常使用此功能");
        }
    };
    long lastClickTime = 0;

    /**
     * Shared launch step after the permission check passes. gotoACForI chooses the target: 1 opens
     * SXActivity, and any other value (2 to 5 from the home buttons) opens QXBeforeActivity. A
     * launch only happens when more than 2000 ms have passed since the last one, so a check that
     * passes twice in quick succession starts one screen, not two.
     */
    private void gotoAC() {
        long timeD = System.currentTimeMillis();
        // ignore repeated launches within 2 seconds
        if ((timeD - lastClickTime) > 2000) {
            lastClickTime = timeD;
            if (gotoACForI == 1) {
                startActivity(new Intent(mActivity, SXActivity.class));
            } else {
                startActivity(new Intent(mActivity, QXBeforeActivity.class));
            }
        }
    }

}
