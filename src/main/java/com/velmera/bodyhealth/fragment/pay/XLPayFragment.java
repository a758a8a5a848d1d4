/*
 * Sells a screening product through a payment screen. On first visible load it fetches the product
 * list, fills three preset package tiles with a count and a price, and keeps a unit price and
 * product IDs. The user either taps a package or types a custom count priced at that unit price.
 * Tapping pay stores a label and an amount in SPManager, then posts an order to the WeChat or
 * Alipay endpoint, using the typed count when it is non-zero and the selected package otherwise.
 * WeChat results come back as a "payResult" broadcast and Alipay results through mHandler; both
 * refresh the product data by calling getData again.
 */
package com.velmera.bodyhealth.fragment.pay;

import android.annotation.SuppressLint;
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
 * Its fields hold the state shared by getData, the click handler and the two order methods, so
 * getData must have succeeded before a pay tap sends real IDs, counts and amounts.
 */
public class XLPayFragment extends BaseFragment {

    private ImageView imgWX;
    private ImageView imgZFB;

    private LinearLayout llwx, llzfb;//支付方式选择
    private RelativeLayout rlComboA, rlComboB, rlComboC;//套余选择
    private ClearEditText clearEditText;//文本框

    private TextView tvPay;//支付

    private TextView tv1Count, tv1Money;//A产品
    private TextView tv2Count, tv2Money;//B产品
    private TextView tv3Count, tv3Money;//C产品

    private TextView tvAllCount, tvMoney;//自定义数量和自定义价格

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it listens only for the
     * action "payResult".
     */
    private BroadReceiver br;

    /**
     * Set in initView to at least two fraction digits, so 12.5 shows as 12.50 on the tiles and the
     * custom total, but not in the amount strings saved to SPManager.
     */
    private NumberFormat nbf;


    private int payType = 1;//支付方式 1为微信 2为支付宝

    private int count1, count2, count3;//A，B，C三个产品的数量
    private double money1, money2, money3;//A,B,C三个产品的总价

    /**
     * Taken from the first type entry's price in getData, the same value as money1, so a typed
     * count is priced at package A's total per unit: with A at 9.9, typing 3 gives 29.7.
     */
    private double onePrice;//金额输入以及其他服务的产品单价
    private int editCount;//输入的数量
    private double editMoney;//输入数量对应的金额

    /**
     * Default to package B's values the first time getData runs, and each tile tap overwrites
     * them.
     */
    private int queryCount;//点击时查询的数量
    private double queryMoney;//点击时查询的金额

    private IWXAPI api;//微信支付

    /**
     * The sentinel "0" means no package has been chosen yet; getData replaces it with id2 only
     * then, so a later refresh keeps the tile the user picked.
     */
    private String productType = "0";//产品类型

    private String id1 = "";//产品ID,微信支付、支付宝支付针对不同的金额选项需要传一个相对应的productType
    private String id2 = "";//A、B、C为三个对应选项
    private String id3 = "";
    private String id4 = "";//自定义数量时使用的产品ID

    /**
     * Tags the message that doAliPay's worker thread sends to mHandler with the payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Bound to the looper of the thread that builds the fragment, it carries the Alipay result off
     * the worker thread so that toasts and startActivity run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast relies on doAliPay putting the Map<String, String> from payV2 into
                    // msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        getData();
                        // On status 9000 the product data is reloaded and the result screen
                        // opened; any other status only shows the memo text.
                        startActivity(new Intent(getActivity(), AliPayResultActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toast(memo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContenLayout(R.layout.fragment_xl_pay);
        super.onCreate(savedInstanceState);

        //注册wx
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");

        //注册广播接收器，并指定接受者接受的事件
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("payResult");
        br = new BroadReceiver();
        // Registered on the host activity rather than on the fragment, so the unregister in
        // onDestroy must go through the same mActivity.
        mActivity.registerReceiver(br, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除广播注册
        mActivity.unregisterReceiver(br);
    }

    /**
     * 首次进入加载数据
     */
    @Override
    protected void lazyLoad() {
        // Loads only once both base-class flags are set, that is, the view is prepared and the
        // fragment is visible.
        if (isPrepared && isVisible) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

        nbf = NumberFormat.getInstance();
        nbf.setMinimumFractionDigits(2); // 保留多少位小数

        tvAllCount = (TextView) mContentView.findViewById(R.id.tvAllCount);
        tvMoney = (TextView) mContentView.findViewById(R.id.tvMoney);

        imgWX = (ImageView) mContentView.findViewById(R.id.imgWXChoice);
        imgZFB = (ImageView) mContentView.findViewById(R.id.imgZFBChoice);

        llwx = (LinearLayout) mContentView.findViewById(R.id.ll_wx);
        llzfb = (LinearLayout) mContentView.findViewById(R.id.ll_zfb);

        rlComboA = (RelativeLayout) mContentView.findViewById(R.id.rlComboA);
        rlComboB = (RelativeLayout) mContentView.findViewById(R.id.rlComboB);
        rlComboC = (RelativeLayout) mContentView.findViewById(R.id.rlComboC);

        clearEditText = (ClearEditText) mContentView.findViewById(R.id.et_input_count);

        tvPay = (TextView) mContentView.findViewById(R.id.tv_pay);

        tv1Count = (TextView) mContentView.findViewById(R.id.tv1);
        tv1Money = (TextView) mContentView.findViewById(R.id.tv1Money);
        tv2Count = (TextView) mContentView.findViewById(R.id.tv2);
        tv2Money = (TextView) mContentView.findViewById(R.id.tv2Money);
        tv3Count = (TextView) mContentView.findViewById(R.id.tv3);
        tv3Money = (TextView) mContentView.findViewById(R.id.tv3Money);

        // The fragment itself is the listener; these taps arrive in onNoDoubleClick.
        rlComboA.setOnClickListener(this);
        rlComboB.setOnClickListener(this);
        rlComboC.setOnClickListener(this);
        llwx.setOnClickListener(this);
        llzfb.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the custom total on every edit. Blank text sets count and amount to
                // zero, which makes pay fall back to the selected tile. Text that does not parse
                // as an int, such as a number too large for int, also zeroes them but leaves the
                // shown price unchanged.
                try {
                    if (StringUtil.isBlank(s.toString())) {
                        tvMoney.setText("￥0");
                        editCount = 0;
                        editMoney = 0;
                    } else {
                        Integer value = Integer.parseInt(s.toString());
                        // The label uses plain double multiplication, so 3 × 9.9 gives
                        // 29.700000000000003 before nbf formats it. editMoney goes through
                        // BigDecimal instead, which gives exactly 29.7 for the order amount.
                        tvMoney.setText("￥" + nbf.format(value * onePrice));
                        editCount = value;
                        editMoney = BigDecimal.valueOf(onePrice).multiply(BigDecimal.valueOf(value)).doubleValue();
                    }
                } catch (Exception e) {
                    editCount = 0;
                    editMoney = 0;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 请求服务器获取支付所需参数
     */
    private void getData() {
        // The failure handler is empty, so a network error leaves the earlier prices, counts and
        // IDs in place.
        OkHttpUtils.getInstance().get("https://shop.example/health-shop/product/api/get", new GsonArrayCallback<ProductListBean>() {
            @Override
            public void failed(Call call, IOException e) {
            }

            @Override
            public void success(ProductListBean response) {
                // Only result code 200 is processed; the loop checks every product and fills the
                // tiles from each one whose name equals the hardcoded string.
                if (response.getResult() == 200) {
                    for (int x = 0; x < response.getData().size(); x++) {
                        if ("沃德心理筛查".equals(response.getData().get(x).getProductName())) {
                            // Expects at least four type entries: indexes 0 to 2 fill tiles A to C
                            // and index 3 gives the custom-count ID. Fewer entries throw inside
                            // this try, which keeps the fields set before the failing index and
                            // shows a parse-error toast.
                            try {
                                tvAllCount.setText(response.getData().get(x).getNumber() + "");
                                onePrice = response.getData().get(x).getTypeList().get(0).getPrice();
                                count1 = response.getData().get(x).getTypeList().get(0).getNumber();
                                tv1Count.setText(count1 + "次");
                                money1 = response.getData().get(x).getTypeList().get(0).getPrice();
                                tv1Money.setText("¥" + nbf.format(money1));
                                id1 = response.getData().get(x).getTypeList().get(0).getId();
                                count2 = response.getData().get(x).getTypeList().get(1).getNumber();
                                tv2Count.setText(count2 + "次");
                                money2 = response.getData().get(x).getTypeList().get(1).getPrice();
                                tv2Money.setText("¥" + nbf.format(money2));
                                id2 = response.getData().get(x).getTypeList().get(1).getId();
                                // Runs only on the first successful load, while productType still
                                // holds the sentinel, so tile B becomes the default order without
                                // its highlight being set.
                                if ("0".equals(productType)) {
                                    productType = id2;
                                    queryCount = count2;
                                    queryMoney = money2;
                                }
                                count3 = response.getData().get(x).getTypeList().get(2).getNumber();
                                tv3Count.setText(count3 + "次");
                                money3 = response.getData().get(x).getTypeList().get(2).getPrice();
                                tv3Money.setText("¥" + nbf.format(money3));
                                id3 = response.getData().get(x).getTypeList().get(2).getId();
                                id4 = response.getData().get(x).getTypeList().get(3).getId();//自定义数量使用的产品ID
                            } catch (Exception e) {
                                toast("数据解析错误");
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The payment-method cases only swap icons and set payType. The tile cases also copy that
        // tile's ID, count and total into the fields read when pay is tapped.
        switch (view.getId()) {
            case R.id.ll_wx://微信
                imgWX.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                imgZFB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                payType = 1;
                break;
            case R.id.ll_zfb://支付宝
                imgWX.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                imgZFB.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                payType = 2;
                break;
            case R.id.rlComboA:
                rlComboA.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                rlComboB.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                rlComboC.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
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
            case R.id.tv_pay://支付
                // Saves a label and an amount string before ordering. The amount uses
                // Double.toString, so a custom total of 29.7 is saved as "￥29.7" and 88.0 as
                // "￥88.0", not in nbf's format.
                SPManager.getInstance().saveString("count", "沃德心理筛查");
                if (editCount == 0) {//点击的选项卡，文本框为空，传入价格为点击的选项卡对应的金额
                    SPManager.getInstance().saveString("money", "￥" + queryMoney);
                } else {//自定义金额
                    SPManager.getInstance().saveString("money", "￥" + editMoney);
                }
                if (payType == 1) {
                    // The install check runs only for payType 1; an Alipay order goes out without
                    // any such check.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(this.mActivity, "没有安装微信,请先安装微信!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    doWXPay();
                } else if (payType == 2) {
                    getAlipayOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 微信支付
     */
    private void doWXPay() {
        // Picks custom or tile values with the same editCount == 0 test as the save step in
        // onNoDoubleClick, so the ordered amount matches the saved one.
        int number;
        double amount;

        if (editCount == 0) {//点击的选项卡，文本框为空，传入价格为点击的选项卡对应的金额
            number = queryCount;
            amount = queryMoney;
        } else {
            number = editCount;//自定义数量
            amount = editMoney;//自定义金额
        }

        // Both callbacks dismiss this dialog before they look at the result.
        showBaseLoadingDialog(R.string.loading);

        Map<String, String> formMap = new HashMap<String, String>();
        // A typed count always orders id4 at editCount units; otherwise the selected tile's ID,
        // count and total are sent. For example, a tile of 10 uses at 88.0 sends number "10" and
        // amount "88.0".
        formMap.put("productType", editCount == 0 ? productType : id4);
        formMap.put("terminal", "android");
        formMap.put("app", "1");
        formMap.put("amount", amount + "");
        formMap.put("number", number + "");
        formMap.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));

        OkHttpUtils.getInstance().post("https://shop.example/health-shop/wx-app/api/pay", formMap, false, new GsonArrayCallback<WXPayBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }

            @Override
            public void success(WXPayBean response) {
                dismissBaseLoadingDialog();
                // On 200 the server's map is copied into a PayReq, with the package value read
                // from the key "_package". sendReq hands it to the WeChat app, and the outcome
                // does not return to this callback.
                if (response.getResult() == 200) {
                    Map<String, String> data = response.getData();
                    PayReq req = new PayReq();
                    // A missing key or bad map is caught here and only printed, so the user sees
                    // no message in that case.
                    try {
                        req.partnerId = data.get("partnerid");
                        req.appId = data.get("appid");
                        req.prepayId = data.get("prepayid");
                        req.packageValue = data.get("_package");
                        req.nonceStr = data.get("noncestr");
                        req.timeStamp = data.get("timestamp");
                        req.sign = data.get("sign");
                        Log.d("ree微信签名信息--->", "sign=" + req.sign + "timeStamp=" + req.timeStamp + "nonceStr="
                                + req.nonceStr + "packageValue=" + req.packageValue + "prepayId=" + req.prepayId
                                + "appId=" + req.appId + "partnerId=" + req.partnerId);
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any result code other than 200 ends with this toast and no payment request.
                    toast("获取支付信息失败");
                }
            }
        });
    }

    /**
     * 支付宝下单
     */
    private void getAlipayOrder() {
        // Builds the same form as doWXPay from the same fields but posts to the Alipay endpoint.
        int number;
        double amount;

        if (editCount == 0) {//点击的选项卡，文本框为空，传入价格为点击的选项卡对应的金额
            number = queryCount;
            amount = queryMoney;
        } else {
            number = editCount;//自定义数量
            amount = editMoney;//自定义金额
        }

        showBaseLoadingDialog(R.string.loading);

        Map<String, String> formMap = new HashMap<>();
        formMap.put("productType", editCount == 0 ? productType : id4);
        formMap.put("terminal", "android");
        formMap.put("app", "1");
        formMap.put("amount", amount + "");
        formMap.put("number", number + "");
        formMap.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));

        OkHttpUtils.getInstance().post("https://shop.example/health-shop/ali-app/api/pay", formMap, false, new GsonArrayCallback<AliPayBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }

            @Override
            public void success(AliPayBean response) {
                dismissBaseLoadingDialog();
                if (response.getResult() == 200) {
                    // On 200 the returned data string is passed on whole as the order info for
                    // payV2.
                    doAliPay(response.getData());
                } else {
                    toast("获取支付信息失败");
                }
            }
        });
    }

    /**
     * 支付宝支付业务
     */
    private void doAliPay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay screens, so it runs on a new thread and
        // its result goes back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // Logs the full result map that is then posted to mHandler.
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The map travels as msg.obj with what set to SDK_PAY_FLAG, the only case mHandler
                // acts on.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        // A new thread starts for each pay tap; nothing here stops a second order from starting
        // while one is still running.
        payThread.start();
    }


    /**
     * 广播接收者
     */
    public class BroadReceiver extends BroadcastReceiver {
        /**
         * Any broadcast with action "payResult" just reloads the product data. The intent's extras
         * are not read, so success and failure are handled the same way.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是否是支付结果的广播
            if ("payResult".equals(intent.getAction())) {
                getData();
            }
        }
    }


}
