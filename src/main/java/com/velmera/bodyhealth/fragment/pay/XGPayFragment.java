/*
 * Lets the user buy test credits for one product and pay through WeChat or Alipay. lazyLoad
 * fetches the product list from the shop server and fills three combo cards (count, price, id)
 * from the matching product's first three type entries, and keeps a fourth id for custom
 * quantities. Combo clicks set productType, queryCount and queryMoney. Typing a quantity sets
 * editCount and editMoney, and a nonzero editCount overrides the combo when paying. The pay button
 * saves a summary to SPManager and posts an order to the chosen provider's endpoint; the Alipay
 * result comes back through mHandler, and a "payResult" broadcast handled by BroadReceiver also
 * refreshes the data.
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

public class XGPayFragment extends BaseFragment {

    private TextView tvAllCount, tvMoney;
    private TextView tv1Count, tv2Count, tv3Count, tv1Money, tv2Money, tv3Money;
    private ImageView imgWX, imgZFB;
    private LinearLayout llwx, llzfb;
    private RelativeLayout rlComboA, rlComboB, rlComboC;
    private ClearEditText clearEditText;
    private TextView tvPay;
    /**
     * 1 selects WeChat and 2 selects Alipay; onNoDoubleClick switches between them, and the field
     * starts on WeChat.
     */
    private int payType = 1;
    private double queryMoney;
    /**
     * queryCount and queryMoney hold the chosen combo, copied from count1..3 and money1..3 when a
     * combo card is clicked.
     */
    private int queryCount, count1, count2, count3;
    /**
     * onePrice is the unit price for a typed quantity and is read from the first type entry, so it
     * equals money1.
     */
    private double onePrice, money1, money2, money3;
    /**
     * productType "0" means no combo has been chosen yet; getData replaces it with id2 only while
     * it is still "0", so a user's choice survives a refresh. id4 is sent instead of productType
     * for typed quantities.
     */
    private String productType = "0", id1 = "", id2 = "", id3 = "", id4 = "";
    /**
     * SDK_PAY_FLAG tags the Alipay result message that doAliPay posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private BroadReceiver br;
    /**
     * Zero means "pay for the selected combo"; any other value means a typed quantity priced at
     * onePrice.
     */
    private int editCount;
    private double editMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_xl_pay);
        super.onCreate(savedInstanceState);
        // api is used later by isWXAppInstalled in the pay click and by sendReq in doWXPay.
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        //注册广播---支付结果
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("payResult");
        br = new BroadReceiver();
        // The receiver is registered here and unregistered in onDestroy; the two calls must stay
        // paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        mActivity.registerReceiver(br, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(br);
    }

    @Override
    protected void lazyLoad() {
        // Data is fetched only once the view exists and the fragment is visible, so the
        // findViewById fields are set before getData writes to them.
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }

    @Override
    protected void initView() {
        // Prices are shown with at least two decimals, so 9.9 appears as "9.90".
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
                try {
                    // Clearing the field resets editCount to 0, which sends payment back to the
                    // selected combo.
                    if (StringUtil.isBlank(s.toString())) {
                        tvMoney.setText("￥0");
                        editCount = 0;
                        editMoney = 0;
                    } else {
                        // With onePrice 9.9 and input "3", the label shows "￥29.70" and editMoney
                        // becomes 29.7. BigDecimal is used because plain double multiplication
                        // gives 29.700000000000003.
                        Integer value = Integer.parseInt(s.toString());
                        tvMoney.setText("￥" + nbf.format(value * onePrice));
                        editCount = value;
                        editMoney = BigDecimal.valueOf(onePrice).multiply(BigDecimal.valueOf(value)).doubleValue();
                    }
                } catch (Exception e) {
                    // Text that is not a number, or that is too large for an int, makes parseInt
                    // throw. Both values fall back to 0 and tvMoney keeps its previous text.
                    editCount = 0;
                    editMoney = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private NumberFormat nbf;

    private void getData() {
        // If the request fails, failed does nothing, so the cards keep their old values.
        OkHttpUtils.getInstance().get("https://shop.example/health-shop/product/api/get", new GsonArrayCallback<ProductListBean>() {
            @Override
            public void success(ProductListBean object) {
                if (object.getResult() == 200) {

                    for (int i = 0; i < object.getData().size(); i++) {
                        // Only the product whose name equals this fixed string fills the cards. If
                        // no product matches, nothing changes.
                        if ("新冠病毒感染风险监测".equals(object.getData().get(i).getProductName())) {
                            // At least four type entries are expected. With fewer, get throws, the
                            // toast appears, and any fields set before the failing index keep
                            // their new values.
                            try {
                                tvAllCount.setText(object.getData().get(i).getNumber() + "");
                                onePrice = object.getData().get(i).getTypeList().get(0).getPrice();
                                count1 = object.getData().get(i).getTypeList().get(0).getNumber();
                                tv1Count.setText(count1 + "次");
                                money1 = object.getData().get(i).getTypeList().get(0).getPrice();
                                tv1Money.setText("¥" + nbf.format(money1));
                                id1 = object.getData().get(i).getTypeList().get(0).getId();
                                count2 = object.getData().get(i).getTypeList().get(1).getNumber();
                                tv2Count.setText(count2 + "次");
                                money2 = object.getData().get(i).getTypeList().get(1).getPrice();
                                tv2Money.setText("¥" + nbf.format(money2));
                                id2 = object.getData().get(i).getTypeList().get(1).getId();

                                // This picks the second combo as the default, but only on the
                                // first successful load.
                                if ("0".equals(productType)) {
                                    productType = id2;
                                    queryCount = count2;
                                    queryMoney = money2;
                                }

                                count3 = object.getData().get(i).getTypeList().get(2).getNumber();
                                tv3Count.setText(count3 + "次");
                                money3 = object.getData().get(i).getTypeList().get(2).getPrice();
                                tv3Money.setText("¥" + nbf.format(money3));
                                id3 = object.getData().get(i).getTypeList().get(2).getId();
                                // Only the id of the fourth entry is read. It becomes the
                                // productType for typed-quantity orders in doWXPay and
                                // getAlipayOrder.
                                id4 = object.getData().get(i).getTypeList().get(3).getId();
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
    public void onNoDoubleClick(View v) {
        // Each combo case changes the card backgrounds and copies that combo's id, count and price
        // into the fields the pay click reads.
        switch (v.getId()) {
            case R.id.ll_wx:
                imgWX.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                imgZFB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                payType = 1;
                break;
            case R.id.ll_zfb:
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
            case R.id.tv_pay:

                // The money string is built with Java's double-to-string, not nbf, so 29.7 is
                // stored as "￥29.7". A typed quantity takes precedence over the combo, the same
                // way it does in the pay methods.
                SPManager.getInstance().saveString("count", "新冠病毒感染风险监测");
                if (editCount == 0) {
                    SPManager.getInstance().saveString("money", "￥" + queryMoney);
                } else {
                    SPManager.getInstance().saveString("money", "￥" + editMoney);
                }

                if (payType == 1) {
                    // Only the WeChat path checks that the app is installed. It returns before any
                    // request is sent or loading dialog is shown.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(mActivity, "没有安装微信,请先安装微信!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    doWXPay();
                } else if (payType == 2) {
                    getAlipayOrder();
                }
                break;
        }

    }

    private IWXAPI api;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment. Messages
     * posted from the Alipay thread are therefore handled on that thread, where the view calls
     * below run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by PayTask.payV2 in doAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();

                    // Status "9000" counts as success: the product data is reloaded and
                    // AliPayResultActivity opens. Any other status only shows the memo text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getData();
                        //支付成功
                        Intent intent = new Intent(getActivity(), AliPayResultActivity.class);
                        startActivity(intent);
                    } else {
                        toast(memo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void doWXPay() {
        int count = 0;
        double money = 0;
        // This count and amount choice repeats getAlipayOrder, and the two must stay in step so
        // both providers charge the same order.
        if (editCount == 0) {
            count = queryCount;
            money = queryMoney;
        } else {
            count = editCount;
            money = editMoney;
        }

        showBaseLoadingDialog(R.string.loading);
        //微信支付
        Map map = new HashMap();
        // Combos send the selected id and typed quantities send id4. The amount is sent as a
        // double string, for example "29.7".
        map.put("productType", editCount == 0 ? productType : id4);
        map.put("terminal", "android");
        map.put("app", "1");
        map.put("amount", money + "");
        map.put("number", count + "");
        map.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
        OkHttpUtils.getInstance().post("https://shop.example/health-shop/wx-app/api/pay", map, false, new GsonArrayCallback<WXPayBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }

            @Override
            public void success(WXPayBean wxPayBean) {
                // The loading dialog is dismissed in both callbacks, so it never stays open after
                // a response.
                dismissBaseLoadingDialog();
                if (wxPayBean.getResult() == 200) {
                    // The server's data map uses lowercase keys, and "_package" fills
                    // packageValue. sendReq hands off to the WeChat app and returns nothing here
                    // about whether the payment succeeded.
                    Map<String, String> orderInfo = wxPayBean.getData();
                    PayReq req = new PayReq();
                    try {
                        req.partnerId = orderInfo.get("partnerid");
                        req.appId = orderInfo.get("appid");
                        req.prepayId = orderInfo.get("prepayid");
                        req.packageValue = orderInfo.get("_package");
                        req.nonceStr = orderInfo.get("noncestr");
                        req.timeStamp = orderInfo.get("timestamp");
                        req.sign = orderInfo.get("sign");
                        Log.d("ree微信签名信息--->", "sign=" + req.sign + "timeStamp=" + req.timeStamp + "nonceStr=" + req.nonceStr + "packageValue=" + req.packageValue + "prepayId=" + req.prepayId + "appId=" + req.appId + "partnerId=" + req.partnerId);
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast("获取支付信息失败");
                }
            }
        });
    }

    private void getAlipayOrder() {
        int count = 0;
        double money = 0;
        if (editCount == 0) {
            count = queryCount;
            money = queryMoney;
        } else {
            count = editCount;
            money = editMoney;
        }
        //阿里支付
        showBaseLoadingDialog(R.string.loading);
        Map map = new HashMap();
        map.put("productType", editCount == 0 ? productType : id4);
        map.put("terminal", "android");
        map.put("app", "1");
        map.put("amount", money + "");
        map.put("number", count + "");
        map.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
        OkHttpUtils.getInstance().post("https://shop.example/health-shop/ali-app/api/pay", map, false, new GsonArrayCallback<AliPayBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
                dismissBaseLoadingDialog();
            }

            @Override
            public void success(AliPayBean response) {
                dismissBaseLoadingDialog();
                if (response.getResult() == 200) {
                    // The data string is the order information that doAliPay passes to
                    // PayTask.payV2.
                    doAliPay(response.getData());
                } else {
                    toast("获取支付信息失败");
                }
            }
        });
    }


    private void doAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new
                // thread. The result is posted back through mHandler rather than handled here.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void initData() {

    }

    /**
     * On a "payResult" broadcast the receiver calls getData, which reloads the product data and
     * the displayed total count.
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

}
