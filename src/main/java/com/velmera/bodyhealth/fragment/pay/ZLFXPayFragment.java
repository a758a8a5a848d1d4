/*
 * Shows a purchase screen for one product, found by name in a server product list, and pays for it
 * through WeChat or Alipay. getData fills three preset combos, a unit price and four type ids from
 * that list. Combo clicks set the query fields, and the count input sets the edit fields. The pay
 * button reads those fields, posts an order request to the chosen channel's endpoint and hands the
 * returned data to that payment SDK. Afterwards a payResult broadcast or the Alipay handler calls
 * getData again, so the values on screen are reloaded.
 */
package com.velmera.bodyhealth.fragment.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.AliPayResultActivity;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.AliPayBean;
import com.velmera.bodyhealth.bean.PayResult;
import com.velmera.bodyhealth.bean.ProductListBean;
import com.velmera.bodyhealth.bean.WXPayBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.ClearEditText;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.StringUtil;
import com.velmera.bodyhealth.utils.SystemUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered as the click listener for the combo rows, the pay-method rows and the pay button; the
 * handling for all of them is in onNoDoubleClick.
 */
public class ZLFXPayFragment  extends BaseFragment{

    /**
     * The selected combo gets the select background and the other two get the unselect one; that
     * background is the only on-screen mark of the choice.
     */
    private RelativeLayout rlComboA,rlComboB,rlComboC;
    /**
     * Clicking either row swaps the icons on imgWX and imgZFB and sets payType.
     */
    private LinearLayout llwx,llzfb;
    //选择支付方式按钮
    private ImageView imgWX,imgZFB;
    /**
     * tvAllCount shows the product's number from the server, and tvMoney shows the price of the
     * typed custom count.
     */
    private TextView tvAllCount,tvMoney;
    //去支付按钮
    private TextView tvPay;
    //自定义次数输入框
    private ClearEditText clearEditText;
    //选择的支付方式
    private int payType=1;
    //服务类型
    private String productType = "0";
    //未输入自定义次数时，使用选择的套餐计算支付金额
    private double queryMoney;
    /**
     * Together with queryMoney, holds the selected combo's count and price. They are set by combo
     * clicks, or to combo B on the first successful load, and are used whenever editCount is 0.
     */
    private int queryCount;
    //金额格式化
    private NumberFormat nbf;
    //自定义输入的次数计算的支付金额
    private double editMoney;
    /**
     * Count typed by the user, with editMoney as its price. A value of 0 means no custom count, so
     * typing "0", clearing the field or entering text that parseInt rejects all fall back to the
     * selected combo.
     */
    private int editCount;
    //单价
    private double onePrice;
    //套餐次数、金额显示
    private TextView tv1Count,tv1Money,tv2Count,tv2Money,tv3Count,tv3Money;
    //套餐次数、金额与id
    private int count1,count2,count3;
    /**
     * Prices of the three combos, in the order of the first three typeList entries.
     */
    private double money1,money2,money3;
    /**
     * Type ids of the first four typeList entries: id1 to id3 are sent for the combos and id4 for
     * a custom count. They stay empty until a load sets them.
     */
    private String id1 = "",id2="",id3="",id4="";
    //微信支付相关
    private IWXAPI api;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadReceiver br;

    /**
     * Reloads product data whenever a broadcast with action payResult reaches it, so the shown
     * count and prices are refreshed after a payment result.
     */
    public class BroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("payResult".equals(action)) {
                getData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_xl_pay);
        super.onCreate(savedInstanceState);
        // Handle used for the isWXAppInstalled check and for sendReq; one is created each time the
        // fragment is created.
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("payResult");
        br = new BroadReceiver();
        // Registered on the host activity rather than the fragment, so it keeps receiving until
        // onDestroy removes it.
        mActivity.registerReceiver(br, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(br);
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when both base-class flags are set, so a page that is built but hidden does
        // not request data.
        if (isPrepared && isVisible) {
            getData();
        }
    }

    @Override
    protected void initView() {
        // Uses the default locale with at least two decimals, so 29.7 shows as "29.70"; grouping
        // and decimal separators follow the locale.
        nbf = NumberFormat.getInstance();
        nbf.setMinimumFractionDigits(2);
        tvAllCount = mContentView.findViewById(R.id.tvAllCount);
        tvMoney = mContentView.findViewById(R.id.tvMoney);
        imgWX = mContentView.findViewById(R.id.imgWXChoice);
        imgZFB = mContentView.findViewById(R.id.imgZFBChoice);
        llwx = mContentView.findViewById(R.id.ll_wx);
        llzfb = mContentView.findViewById(R.id.ll_zfb);
        rlComboA = mContentView.findViewById(R.id.rlComboA);
        rlComboB = mContentView.findViewById(R.id.rlComboB);
        rlComboC = mContentView.findViewById(R.id.rlComboC);
        clearEditText = mContentView.findViewById(R.id.et_input_count);
        tvPay = mContentView.findViewById(R.id.tv_pay);
        tv1Count = mContentView.findViewById(R.id.tv1);
        tv1Money = mContentView.findViewById(R.id.tv1Money);
        tv2Count = mContentView.findViewById(R.id.tv2);
        tv2Money = mContentView.findViewById(R.id.tv2Money);
        tv3Count = mContentView.findViewById(R.id.tv3);
        tv3Money = mContentView.findViewById(R.id.tv3Money);
        rlComboA.setOnClickListener(this);
        rlComboB.setOnClickListener(this);
        rlComboC.setOnClickListener(this);
        llwx.setOnClickListener(this);
        llzfb.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and recomputes from the whole text. For example, with
                // onePrice 9.9, typing "3" shows "￥29.70" and stores editCount 3 and editMoney
                // 29.7.
                try {
                    if (StringUtil.isBlank(s.toString())) {
                        tvMoney.setText("￥0");
                        editCount = 0;
                        editMoney = 0;
                    } else {
                        // Throws on letters or on numbers beyond int range, which sends control to
                        // the catch below.
                        Integer value = Integer.parseInt(s.toString());
                        tvMoney.setText("￥" + nbf.format(value * onePrice));
                        editCount = value;
                        // BigDecimal keeps the product exact in decimal: 9.9 * 3 as doubles is
                        // 29.700000000000003, while this gives 29.7. This unformatted value later
                        // becomes the order amount.
                        editMoney = BigDecimal.valueOf(onePrice).multiply(BigDecimal.valueOf(value)).doubleValue();
                    }
                } catch (Exception e) {
                    // Resetting both values makes payment fall back to the selected combo.
                    editCount = 0;
                    editMoney = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        OkHttpUtils.getInstance().get("https://shop.example/health-shop/product/api/get",
                new GsonArrayCallback<ProductListBean>() {
            @Override
            public void success(ProductListBean response) {
                // Only result 200 is used. Any other result, or a network failure, leaves every
                // field as it was and shows no message.
                if (response.getResult() == 200) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Every entry with this product name is processed, so a later match
                        // overwrites values from an earlier one.
                        if ("肿瘤风险监测".equals(response.getData().get(i).getProductName())) {
                            // Needs at least four typeList entries. With fewer, get throws and the
                            // parse-error toast shows, but fields assigned before the throw keep
                            // their new values. For example, with three entries everything up to
                            // id3 is set and id4 keeps its old value.
                            try {
                                tvAllCount.setText(response.getData().get(i).getNumber() + "");
                                // The unit price for custom counts is the first combo's price, so
                                // it always equals money1.
                                onePrice = response.getData().get(i).getTypeList().get(0).getPrice();
                                count1 = response.getData().get(i).getTypeList().get(0).getNumber();
                                tv1Count.setText(count1 + "次");
                                money1 = response.getData().get(i).getTypeList().get(0).getPrice();
                                tv1Money.setText("¥" + nbf.format(money1));
                                id1 = response.getData().get(i).getTypeList().get(0).getId();
                                count2 = response.getData().get(i).getTypeList().get(1).getNumber();
                                tv2Count.setText(count2 + "次");
                                money2 = response.getData().get(i).getTypeList().get(1).getPrice();
                                tv2Money.setText("¥" + nbf.format(money2));
                                id2 = response.getData().get(i).getTypeList().get(1).getId();
                                // "0" marks that nothing is selected yet, so only the first
                                // successful load picks combo B. Later reloads keep the user's
                                // choice.
                                if ("0".equals(productType)) {
                                    productType = id2;
                                    queryCount = count2;
                                    queryMoney = money2;
                                }
                                count3 = response.getData().get(i).getTypeList().get(2).getNumber();
                                tv3Count.setText(count3 + "次");
                                money3 = response.getData().get(i).getTypeList().get(2).getPrice();
                                tv3Money.setText("¥" + nbf.format(money3));
                                id3 = response.getData().get(i).getTypeList().get(2).getId();
                                id4 = response.getData().get(i).getTypeList().get(3).getId();
                            } catch (Exception e) {
                                toast("数据解析错误");
                            }
                        }
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

        // Only the listed view ids act; clicks on any other view fall through with no effect.
        switch (v.getId()){
            case R.id.ll_wx:
                imgWX.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                imgZFB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                // 1 is the WeChat branch and 2 the Alipay branch at the pay button.
                payType=1;
                break;

            case R.id.ll_zfb:
                imgWX.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                imgZFB.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                payType=2;
                break;

            case R.id.rlComboA:
                rlComboA.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                rlComboB.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                rlComboC.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                // Does not clear the custom count, so a non-zero editCount still takes priority
                // over this combo at pay time.
                productType = id1;
                queryCount = count1;
                queryMoney = money1;
                break;

            case R.id.rlComboB:
                rlComboA.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                rlComboB.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                rlComboC.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                productType = id2;
                queryCount = count2;
                queryMoney = money2;
                break;

            case R.id.rlComboC:
                rlComboA.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                rlComboB.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                rlComboC.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                productType = id3;
                queryCount = count3;
                queryMoney = money3;
                break;

            case R.id.tv_pay:
                // Both values are saved before any payment starts, whatever the outcome. The
                // amount is the raw double, so 29.7 is stored as "￥29.7", unlike the two-decimal
                // text on screen.
                SPManager.getInstance().saveString("count","肿瘤风险监测");
                if (editCount == 0) {
                    SPManager.getInstance().saveString("money", "￥" + queryMoney);
                } else {
                    SPManager.getInstance().saveString("money", "￥" + editMoney);
                }
                if (payType == 1) {
                    // This check comes after the saves above, so the saved values change even when
                    // payment stops here.
                    if(!api.isWXAppInstalled()){
                        Toast.makeText(mActivity, "没有安装微信,请先安装微信!", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        doWXPay();
                    }
                } else if (payType == 2) {
                    getAlipayOrder();
                }
                break;
        }
    }

    private void doWXPay(){
        int onpayCount=0;
        double onpayMoney=0;
        // A custom count takes priority. For example, editCount 5 sends number 5 with editMoney,
        // and editCount 0 sends the combo's count and price.
        if (editCount == 0) {
            onpayCount = queryCount;
            onpayMoney = queryMoney;
        } else {
            onpayCount = editCount;
            onpayMoney = editMoney;
        }
        // Both callbacks below dismiss this dialog, on success and on failure.
        showBaseLoadingDialog(R.string.loading);
        Map<String,String> map = new HashMap<>();
        // A combo sends its own type id, and any custom count sends id4, so the server gets the
        // fourth type for typed counts.
        map.put("productType", editCount == 0 ? productType : id4);
        map.put("terminal", "android");
        map.put("app", "1");
        // The amount is the double converted by string concatenation, so 29.7 becomes "29.7" and
        // 30 becomes "30.0".
        map.put("amount",onpayMoney + "");
        map.put("number", onpayCount + "");
        map.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
        OkHttpUtils.getInstance().post("https://shop.example/health-shop/wx-app/api/pay",map,false,
                                new GsonArrayCallback<WXPayBean>() {
            @Override
            public void success(WXPayBean response) {
                dismissBaseLoadingDialog();
                if (response.getResult() == 200) {
                    // Copies the server's fields into the WeChat request by key; the package value
                    // comes from the key "_package".
                    Map<String, String> data = response.getData();
                    PayReq req = new PayReq();
                    try {
                        req.partnerId = data.get("partnerid");
                        req.appId = data.get("appid");
                        req.prepayId = data.get("prepayid");
                        req.packageValue = data.get("_package");
                        req.nonceStr = data.get("noncestr");
                        req.timeStamp = data.get("timestamp");
                        req.sign = data.get("sign");
                        Log.d("ree微信签名信息--->", "sign=" + req.sign + "timeStamp=" + req.timeStamp
                                + "nonceStr=" + req.nonceStr + "packageValue=" + req.packageValue + "prepayId="
                                + req.prepayId + "appId=" + req.appId + "partnerId=" + req.partnerId);
                            // Hands the request to the WeChat app. The outcome does not come back
                            // to this method.
                            api.sendReq(req);
                    } catch (Exception e) {
                        // A failure here is only logged; the loading dialog was already dismissed
                        // above.
                        e.printStackTrace();
                    }
                } else {
                    toast("获取支付信息失败");
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }
        });
    }

    /**
     * Builds exactly the same parameters as doWXPay, including the id4 rule; only the endpoint and
     * the handling of the response differ.
     */
    private void getAlipayOrder(){
        int onpayCount=0;
        double onpayMoney=0;
        if (editCount == 0) {
            onpayCount = queryCount;
            onpayMoney = queryMoney;
        } else {
            onpayCount = editCount;
            onpayMoney = editMoney;
        }
        showBaseLoadingDialog(R.string.loading);
        Map<String,String> map = new HashMap<>();
        map.put("productType", editCount == 0 ? productType : id4);
        map.put("terminal", "android");
        map.put("app", "1");
        map.put("amount",onpayMoney + "");
        map.put("number", onpayCount + "");
        map.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
        OkHttpUtils.getInstance().post("https://shop.example/health-shop/ali-app/api/pay",map,false,
                new GsonArrayCallback<AliPayBean>() {
            @Override
            public void success(AliPayBean response) {
                dismissBaseLoadingDialog();
                if (response.getResult() == 200) {
                    // The response data is passed to the SDK unchanged as the order string.
                    doAliPay(response.getData());
                } else {
                    toast("获取支付信息失败");
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }
        });
    }

    /**
     * Marks Alipay result messages so mHandler can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝支付业务
     */
    private void doAliPay(final String orderInfo){
        // payV2 blocks until the payment flow ends, so it runs on a new thread rather than the UI
        // thread. Its result is handed back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Moves the result to mHandler's thread, where toasts, getData and startActivity
                // are called.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created when the fragment object is constructed, so it is bound to the Looper of that
     * thread, which the result handling relies on for UI work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // obj is the map returned by payV2, wrapped so the status and memo can be
                    // read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000 it reloads the product data before opening the result
                        // screen; any other status only shows the SDK's memo as a toast.
                        getData();
                        startActivity(new Intent(getActivity(), AliPayResultActivity.class));
                    } else {
                        toast(memo);
                    }
                    break;
                }
            }
        };
    };
}
