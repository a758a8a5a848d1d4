/*
 * Lets the user start one of three fasting plans. initView copies the profile values (name, age,
 * gender, height, old and new weight) from the launching Intent, and every onResume refreshes the
 * remaining plan count with a GET request. Tapping a plan opens a dialog: with a count of zero it
 * offers the pay center, otherwise it asks for confirmation and then posts the profile and a plan
 * type. RXBGCount is the only state shared between the network callback that writes it and the
 * click handler that reads it.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.PayCenterActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.CountBean;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class DSPlanActivity extends BaseActivity {

    /**
     * The default is replaced in initView by the "stringGender" extra, which becomes null when the
     * launching Intent lacks it.
     */
    private String gender = "1";
    private String name;
    private String height;
    private String weightOld;
    private String weightNew;
    /**
     * Static reference to the most recently initialised instance, assigned in initView.
     */
    public static DSPlanActivity instance;
    private String age;
    /**
     * Starts at 0, so until the first successful getCount response every plan button leads to the
     * recharge dialog rather than the confirmation.
     */
    private Integer RXBGCount =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsplan);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("断食计划").showRight("兑换码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DSPlanActivity.this, WebActivity.class).putExtra("title", "兑换码").putExtra("url", "https://app.example/health-H5/#/redeemCode?app_webVeiw=true"));

            }
        });
        instance = this;
        // The activity is the listener for all three plan buttons; the switch in onNoDoubleClick
        // tells them apart by view id.
        findViewById(R.id.tv5Plan).setOnClickListener(this);
        findViewById(R.id.tv10Plan).setOnClickListener(this);
        findViewById(R.id.tv15Plan).setOnClickListener(this);
        // All extras stay strings here and are parsed only when a plan is confirmed, so they must
        // hold numeric text: weightOld "65.5" becomes 65.5f, but height "170.5" would make
        // Integer.parseInt throw NumberFormatException.
        name = getIntent().getStringExtra("stringName");
        age = getIntent().getStringExtra("stringAge");
        gender = getIntent().getStringExtra("stringGender");
        height = getIntent().getStringExtra("stringHeight");
        weightOld = getIntent().getStringExtra("weightOld");
        weightNew = getIntent().getStringExtra("weightNew");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than once in initView picks up a new count after returning from
        // the pay center, the redeem-code page or DailyTaskActivity.
        getCount();
    }

    /**
     * Builds the create-plan request from the stored profile plus planType and posts it as a JSON
     * body; the parse calls run before the request is sent, so a malformed extra throws before any
     * network call.
     */
    private void upbgPlan(int planType) {
        Map map = new HashMap<>();
        map.put("planType", planType);
        map.put("weight", Float.parseFloat(weightOld));
        map.put("targetweight", Float.parseFloat(weightNew));
        map.put("height", Integer.parseInt(height));
        map.put("age", Integer.parseInt(age));
        map.put("gender", Integer.parseInt(gender));
        map.put("nickName", name);

        // The map keys become the JSON field names sent to the server, e.g. "targetweight" carries
        // weightNew.
        JSONObject jsonObject = new JSONObject(map);
        OkHttpUtils.getInstance().postJson("https://app.example/health/rouxingbiguPlan/api/create", jsonObject.toString(), null, false, new GsonArrayCallback<BaseBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                // Only result 200 opens the daily task screen; this activity is not finished, so
                // it stays on the back stack.
                if (response.getResult() == 200) {
                    startActivity(new Intent(DSPlanActivity.this, DailyTaskActivity.class));
                } else if (response.getResult() == 603) {
                    //token失效
                    ActivityMgrUtils.getInstance().gotoLoginAc(DSPlanActivity.this);
                } else {
                    // Any other result code, besides 200 and 603, falls through to this generic
                    // failure toast.
                    toast("保存失败");
                }
            }
        });
    }

    /**
     * Updates RXBGCount only when the result is 200; a different result or a failed request leaves
     * the previous value in place.
     */
    private void getCount() {
        OkHttpUtils.getInstance().get("https://app.example/health/uploadPermission/api/get", new GsonArrayCallback<CountBean>() {
            @Override
            public void success(CountBean response) {
                if (response.getResult() == 200) {
                    // The value is stored as returned and read on the next plan click; nothing
                    // here checks it for null.
                    RXBGCount = response.getData().getRXBG();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The three cases differ only in the plan type sent: tv5Plan sends 2, tv10Plan sends 3 and
        // tv15Plan sends 1.
        switch (v.getId()) {
            case R.id.tv5Plan:
                // A count of zero means no plan can be started, so the dialog offers recharging
                // instead of confirmation.
                if (RXBGCount == 0) {
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "您暂未拥有此模式次数", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Opens the pay center with the same "index" extra of 4 used by
                                // all three recharge dialogs; the dialog is dismissed only on
                                // confirm.
                                startActivity(new Intent(DSPlanActivity.this, PayCenterActivity.class).putExtra("index", 4));
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("去充值").show();
                } else {
                    // The dialog shows the count as it stood at click time; RXBGCount is not
                    // decremented locally, so a new value appears only after the next getCount in
                    // onResume.
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "当前剩余次数：" + RXBGCount + "次","确认后将消耗此模式次数", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Sends plan type 2 for this button; the request runs only after
                                // the user confirms.
                                upbgPlan(2);
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("确认开启").show();

                }
                break;
            case R.id.tv10Plan:
                if (RXBGCount == 0) {
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "您暂未拥有此模式次数",new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(DSPlanActivity.this, PayCenterActivity.class).putExtra("index", 4));
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("去充值").show();
                } else {
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "当前剩余次数：" + RXBGCount + "次","确认后将消耗此模式次数", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Sends plan type 3 for this button, using the same confirm flow
                                // as the first case.
                                upbgPlan(3);
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("确认开启").show();

                }
                break;
            case R.id.tv15Plan:
                if (RXBGCount == 0) {
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "您暂未拥有此模式次数", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(DSPlanActivity.this, PayCenterActivity.class).putExtra("index", 4));
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("去充值").show();
                } else {
                    new Commom2222Dialog(DSPlanActivity.this, R.style.dialog, "当前剩余次数：" + RXBGCount + "次","确认后将消耗此模式次数", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Sends plan type 1 for this button, using the same confirm flow
                                // as the first case.
                                upbgPlan(1);
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("确认开启").show();

                }
                break;
            // Clicks from any other registered view are ignored.
            default:
        }
    }

    /**
     * Left empty because all intent reading and listener setup happens in initView, and the count
     * is loaded in onResume.
     */
    @Override
    protected void initData() {

    }


}
