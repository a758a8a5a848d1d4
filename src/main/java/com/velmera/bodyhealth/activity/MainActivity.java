/*
 * Hosts the app's main screen: four tabs that swap fragment pages and restyle their indicators,
 * plus broadcasts of resume, focus and tab events for other components. onCreate finishes any
 * certificate-flow screens still open. initView builds the tabs, registers a receiver for in-app
 * notification broadcasts, checks for an app update and requests permissions. initData loads the
 * user's nickname and a home promotion, which is shown directly for type 2, or for type 1 only
 * when the server reports it not yet received. Approving the permissions initializes analytics and
 * the push SDK, with PushLogger attached.
 */
package com.velmera.bodyhealth.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.githang.statusbar.StatusBarCompat;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity2;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity3;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity4;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.ActivityReceiveHistoryBean;
import com.velmera.bodyhealth.bean.HomeADBean;
import com.velmera.bodyhealth.bean.UserBean;
import com.velmera.bodyhealth.bean.VersionResult;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.customview.MyFragmentTabHost;
import com.velmera.bodyhealth.fragment.Home2Fragment;
import com.velmera.bodyhealth.fragment.MineFragment;
import com.velmera.bodyhealth.fragment.StoreFragment;
import com.velmera.bodyhealth.fragment.archives.AllArchivesFragment;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.NotificationUtil;
import com.velmera.bodyhealth.utils.PerUtil;
import com.velmera.bodyhealth.utils.UmInitConfig;
import com.velmera.bodyhealth.view.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    // 定义FragmentTabHost对象
    private MyFragmentTabHost mTabHost;

    // 定义数组来存放Fragment界面
    private Class<?> fragmentArray[] = {Home2Fragment.class, AllArchivesFragment.class,
            StoreFragment.class, MineFragment.class};

    // Tab选项卡的文字
    private String[] textViewArray = {"首页", "档案", "商城", "我"};

    // 定义数组来存放按钮图片
    private int[] mImageViewArray = {R.mipmap.icon_homeun, R.mipmap.dangan_un, R.mipmap.sc_un, R.mipmap.wo_un};

    /**
     * Selected-state icons, index-aligned with mImageViewArray, textViewArray and fragmentArray.
     * Tab position indexes all four arrays, so they must keep the same length and order.
     */
    private int[] mImageSelectArray = {R.mipmap.icon_homese, R.mipmap.dangan_se, R.mipmap.sc_se, R.mipmap.wo_se};

    /**
     * Indicator views recorded by getTabView so that onTabChanged can restyle the old and new
     * tabs; sized 4 to match the tab arrays.
     */
    private View[] mTabViews = new View[4];
    /**
     * Index of the tab whose indicator currently has the selected style; onTabChanged compares it
     * with the host's current tab to decide whether to restyle.
     */
    private int mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each certificate screen is reached through its static instance reference and finished if
        // present, so none of them stays behind this screen.
        if (ZSActivity4.instance != null) {
            ZSActivity4.instance.finish();
        }
        if (ZSActivity3.instance != null) {
            ZSActivity3.instance.finish();
        }
        if (ZSActivity2.instance != null) {
            ZSActivity2.instance.finish();
        }
        if (ZSActivity.instance != null) {
            ZSActivity.instance.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume stores the string "true" under SP_RILI, then broadcasts GETSTATE with the
        // extra index set to "index", so any receiver for that action reacts whenever this screen
        // returns to the foreground.
        SPManager.getInstance().saveString("SP_RILI", "true");

        Intent intent = new Intent();
        intent.setAction("GETSTATE");
        intent.putExtra("index", "index");
        sendBroadcast(intent);

        // Checked on every resume, so the prompt reappears each time the user returns while
        // notifications are still disabled.
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpen) {
            openNoticeDialog();
        }
    }

    /**
     * 跳转手机设置页面去打开通知
     */
    private void openNoticeDialog() {
        // Only a confirm does anything here: it dismisses the dialog and opens the system settings
        // page for this package, where notifications can be turned on. With confirm false this
        // listener takes no action.
        new CommomDialog(this, R.style.dialog, "检测到您没有打开通知权限，是否去打开", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    Intent localIntent = new Intent();
                    // NEW_TASK lets the settings page start as a separate task.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // At GINGERBREAD and above, the standard app-details settings action is used
                    // with a package: URI built from this app's package name; the FROYO branch
                    // addresses the legacy InstalledAppDetails component by class name instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(localIntent);
                }
            }
        }).setTitleVisible(View.VISIBLE).setTitle("权限申请").setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("确定").show();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // 找到TabHost
        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab: it binds the host to the support fragment manager and
        // to the tabcontent container that holds each tab's fragment.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);

        // The receiver handles two actions: Notifycation opens the activity named in the intent,
        // NotifycationBuild builds a local notification. It is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Notifycation");
        intentFilter.addAction("NotifycationBuild");//生成通知的广播
        br = new BroadReceiver();
        // On TIRAMISU and later the receiver is registered as not exported; earlier versions
        // instead require senders to hold a permission scoped to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        int count = fragmentArray.length;

        // Each tab takes its label as tag, an indicator from getTabView and the fragment class at
        // the same index; for i = 2 that is the third label with StoreFragment.
        for (int i = 0; i < count; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(textViewArray[i]).setIndicator(getTabView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        // Tab 0 is selected before the listener is attached, so onTabChanged does not fire for it.
        // mCurrentTab is set by hand to match the first indicator, which getTabView already styled
        // as selected.
        mTabHost.setCurrentTab(0);
        mCurrentTab = 0;
        mTabHost.setOnTabChangedListener(this);

        // Update check and permission request run from initView, once per activity creation.
        getVersion();
        checkPer();
    }

    /**
     * Posts with no parameters. Result 200 caches data.nickName in SPManager under nickName, 603
     * sends the user to login through ActivityMgrUtils, and other codes are ignored.
     */
    private void getUser_2() {
        HashMap<String, String> params_user_2 = new HashMap<>();
        OkHttpUtils.getInstance().post("https://health-api.example/health/userInfo/api/getUserInfo", params_user_2, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean response) {
                if (response.getResult() == 200) {
                    SPManager.getInstance().saveString("nickName", response.getData().getNickName());
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(MainActivity.this);
                }
            }
        });
    }

    /**
     * Queries the release info once to read the force flag, then gives the same query URL to
     * XUpdate, which fetches it again and parses it with CustomUpdateParser. Forced updates do not
     * enable background download; optional ones do.
     */
    private void getVersion() {
        String url = "https://health-api.example/health/release/api/query?deviceType=0&appType=1";
        OkHttpUtils.getInstance().get(url, new GsonArrayCallback<VersionResult>() {
            @Override
            public void failed(Call call, IOException e) {
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void success(VersionResult response) {
                // A non-200 result skips the update silently; only a network failure shows a
                // toast.
                if (response.getResult() == 200) {
                    if (response.getVersionData().isForce()) {
                        //强制
                        XUpdate.newBuild(MainActivity.this)
                                .updateUrl("https://health-api.example/health/release/api/query?deviceType=0&appType=1") //设置更新的地址（必需）
                                .updateParser(new CustomUpdateParser())
                                .update();
                    } else {
                        //非强制
                        XUpdate.newBuild(MainActivity.this)
                                .updateUrl("https://health-api.example/health/release/api/query?deviceType=0&appType=1") //设置更新的地址（必需）
                                .updateParser(new CustomUpdateParser())
                                .supportBackgroundUpdate(true)
                                .update();
                    }
                }
            }
        });
    }

    /**
     * PerUtil answers through permissionsResult, which happens only because
     * onRequestPermissionsResult forwards the system callback to PerUtil.
     */
    private void checkPer() {
        //申请权限
        PerUtil.getInstance().chekPermissions(this, permissions2, permissionsResult);
    }

    private String permissions2[] = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Analytics and the push SDK are set up only on the pass path, with the application context,
     * which outlives this activity. On denial only a toast is shown, and neither is initialized
     * for this run.
     */
    PerUtil.IPermissionsResult permissionsResult = new PerUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {
            new UmInitConfig().UMinit(getApplicationContext());
            PushManager.getInstance().setDebugLogger(getApplicationContext(), new PushLogger());
            PushManager.getInstance().initialize(getApplicationContext());
        }

        @Override
        public void forbitPermissons() {
            toast("请同意权限申请，否则将不能正常使用此功能");
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PerUtil finish the check begun in checkPer and call
        // permissionsResult.
        PerUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // Two independent requests: the user's nickname and the home promotion.
        getUser_2();
        getAD();
    }

    private void getAD() {
        // The loading dialog covers only the promotion request and is dismissed on both success
        // and failure.
        showBaseLoadingDialog(R.string.loading);
        OkHttpUtils.getInstance().get("https://health-api.example/health/activityHome/api/get", new GsonArrayCallback<HomeADBean>() {
            @Override
            public void failed(Call call, IOException e) {
                dismissBaseLoadingDialog();
            }

            @Override
            public void success(HomeADBean response) {
                dismissBaseLoadingDialog();
                // Type 1 goes through the receive-history lookup and shows only if not yet
                // received; type 2 shows on every load. Null data, a non-200 result or any other
                // type shows nothing.
                if (response.getResult() == 200 && response.getData() != null) {
                    if (response.getData().getType() == 1) {
                        //显示过的不再显示
                        activityReceiveHistory(response.getData().getId(), response.getData().getBackgroundUrl(), response.getData().getOpenButtonUrl(), response.getData().getRedirectUrl(), response.getData().getTitle());
                    } else if (response.getData().getType() == 2) {
                        adDialog(response.getData().getBackgroundUrl(), response.getData().getOpenButtonUrl(), response.getData().getRedirectUrl(), response.getData().getTitle());
                    }
                }
            }
        });
    }

    /**
     * 活动领取记录
     */
    private void activityReceiveHistory(String activityId, String imgUrl1, String imgUrl2, String loadUrl, String title) {
        // The activity id is sent as the JSON body {"activityId": id}. A 200 result with data
        // false means not yet received, so the dialog opens; data true or another code shows
        // nothing, and a failure only toasts.
        Map<String, String> maps = new HashMap<>();
        maps.put("activityId", activityId);
        JSONObject json = new JSONObject(maps);

        OkHttpUtils.getInstance().postJson("https://health-api.example/health/activityReceiveHistory/api/select", json.toString(), null, false, new GsonArrayCallback<ActivityReceiveHistoryBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(ActivityReceiveHistoryBean response) {
                if (response.getResult() == 200) {
                    if (response.isData() == false) {
                        adDialog(imgUrl1, imgUrl2, loadUrl, title);
                    }
                }
            }
        });
    }

    /**
     * Builds the promotion dialog from two remote images: imgUrl1 as the background in adimg and
     * imgUrl2 as the button in adbutton. Tapping the button opens WebActivity with title and
     * loadUrl, then dismisses; adclose dismisses without navigating.
     */
    private void adDialog(String imgUrl1, String imgUrl2, String loadUrl, String title) {
        final Dialog dia = new Dialog(MainActivity.this, R.style.ShowImageDialog);
        dia.setContentView(R.layout.dialog_active_layout);

        ImageView adbutton = dia.findViewById(R.id.adbutton);
        ImageView adimg = dia.findViewById(R.id.adimg);
        ImageView adclose = dia.findViewById(R.id.adclose);

        // Memory and disk caching are both disabled, so each showing loads the images from their
        // URLs again rather than reusing an earlier copy.
        RequestBuilder<Drawable> requestBuilder = Glide.with(adimg).load(imgUrl1).skipMemoryCache(true);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).into(adimg);

        RequestBuilder<Drawable> requestBuilder2 = Glide.with(adbutton).load(imgUrl2).skipMemoryCache(true);
        requestBuilder2.diskCacheStrategy(DiskCacheStrategy.NONE).into(adbutton);

        adclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });

        adbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", loadUrl));
                dia.dismiss();
            }
        });

        // Touches outside the dialog do not dismiss it; adclose and the button do.
        dia.setCanceledOnTouchOutside(false);

        Window dialogWindow = dia.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Moves the dialog window 40 px along y from its gravity position, while x = 0 leaves
        // horizontal placement unchanged; applied before show.
        lp.x = 0; // 新位置X坐标
        lp.y = 40; // 新位置Y坐标
        dia.onWindowAttributesChanged(lp);
        dia.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes go out as onWindowFocusChanged with a boolean extra b, so receivers
        // elsewhere learn when this screen gains or loses focus.
        Intent intent = new Intent();
        intent.setAction("onWindowFocusChanged");
        intent.putExtra("b", hasFocus);
        sendBroadcast(intent);
    }

    /**
     * Inflates one indicator and gives it the selected icon and color only for position 0, the
     * initial tab. It records the view in mTabViews, where onTabChanged later finds it by index.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_main_tab, null);
        ImageView tabIcon = view.findViewById(R.id.iv_main_tab);
        TextView tabText = view.findViewById(R.id.tv_main_tab);
        tabText.setText(textViewArray[position]);
        if (position == 0) {
            tabIcon.setImageResource(mImageSelectArray[position]);
            tabText.setTextColor(getResources().getColor(R.color.login_se_color));
        } else {
            tabIcon.setImageResource(mImageViewArray[position]);
            tabText.setTextColor(getResources().getColor(R.color.text_color_333));
        }
        mTabViews[position] = view;
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Restyles only when the index really changed: the old indicator goes back to its
        // unselected icon and grey text, the new one gets its selected icon and highlight color.
        // For example, moving from 0 to 3 resets home and highlights the fourth tab.
        int currentTab = mTabHost.getCurrentTab();
        if (mCurrentTab != currentTab) {
            View oldv = mTabViews[mCurrentTab];
            ImageView tabIcon1 = oldv.findViewById(R.id.iv_main_tab);
            tabIcon1.setImageResource(mImageViewArray[mCurrentTab]);
            TextView tabTextView1 = oldv.findViewById(R.id.tv_main_tab);
            tabTextView1.setTextColor(getResources().getColor(R.color.text_color_333));

            View new_ = mTabViews[currentTab];
            ImageView tabIcon = new_.findViewById(R.id.iv_main_tab);
            tabIcon.setImageResource(mImageSelectArray[currentTab]);
            TextView tabTextView = new_.findViewById(R.id.tv_main_tab);
            tabTextView.setTextColor(getResources().getColor(R.color.login_se_color));
        }
        // Selecting tab 0 does not change the title, so the previous tab's title stays.
        if (currentTab != 0)
            setTitle(textViewArray[currentTab]);
        mCurrentTab = currentTab;
        // The new index is broadcast as onTabChanged with an int extra index, even when the
        // selection did not change.
        Intent intent = new Intent();
        intent.setAction("onTabChanged");
        intent.putExtra("index", currentTab);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // Exits on a second press within 2000 ms. A press after a longer gap records its time and
        // shows the hint; a quick second press reports the kill to analytics and ends the process
        // with System.exit. firstTime starts at 0, so the first press always shows the hint.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        }

    }

    /**
     * Time in epoch milliseconds of the last back press that showed the exit hint.
     */
    private long firstTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, which must have set br first.
        unregisterReceiver(br);
    }

    /**
     * Receiver for the two notification actions, created and registered in initView.
     */
    private BroadReceiver br;

    private void showUpdateDialog(final String url) {
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The title and url extras are read for both actions.
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            if ("Notifycation".equals(intent.getAction())) {
                // 打开通知中指定的页面
                try {
                    // The activity extra must be a fully qualified class name; Class.forName
                    // resolves it, and a missing or unknown name is caught and logged rather than
                    // crashing.
                    MainActivity.this.startActivity(new Intent(MainActivity.this, Class.forName(intent.getStringExtra("activity"))).putExtra("title", title).putExtra("url", url));
                } catch (Exception e) {
                    Log.e("AppLog", "跳转activity出错");
                }
            } else if ("NotifycationBuild".equals(intent.getAction())) {
                String content = intent.getStringExtra("content");
                String activity = intent.getStringExtra("activity");
                // Constructs NotificationUtil with title, content, target activity name and url
                // taken from the broadcast.
                new NotificationUtil(MainActivity.this, title, content, activity, url, "ffret34523435tf");
            }
        }
    }
}
