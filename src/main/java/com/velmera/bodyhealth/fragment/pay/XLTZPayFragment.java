/*
 * Lets the user buy detection credits for one product by choosing a package or typing a custom
 * quantity, then paying through WeChat or Alipay. getData fills the shared count, price and id
 * fields from the product list. onNoDoubleClick and the text watcher update the current selection
 * from those fields, and the two order methods read them when building the order request. The
 * server's order reply goes to the matching SDK. A payResult broadcast or an Alipay success
 * reloads the data so the remaining count stays current.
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

public class XLTZPayFragment extends BaseFragment {

	private ImageView imgWX;
	private ImageView imgZFB;
	/**
	 * 1 selects WeChat and 2 selects Alipay; it starts at 1, so WeChat is the default channel
	 * until the Alipay row is tapped.
	 */
	private int payType = 1;
	private LinearLayout llwx;
	private LinearLayout llzfb;
	private RelativeLayout rlComboA;
	private RelativeLayout rlComboB;
	private RelativeLayout rlComboC;
	private ClearEditText clearEditText;
	private TextView tvAllCount;
	private TextView tvMoney;
	/**
	 * Unit price for a typed quantity, taken from the first type entry in getData; it stays 0
	 * until data loads, so a quantity typed before that is priced at zero.
	 */
	private double onePrice;

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	private TextView tvPay;

	/**
	 * Quantity parsed from the edit box; 0 means no custom entry, and then every order path falls
	 * back to the selected package's count, price and id.
	 */
	private int editCount;
	private double editMoney;

	private TextView tv1Count;
	private TextView tv1Money;
	private TextView tv2Count;
	private TextView tv2Money;
	private TextView tv3Count;
	private TextView tv3Money;

	/**
	 * Id of the selected package; "0" means nothing is chosen yet, which is what lets getData
	 * preselect the second package on the first load only.
	 */
	private String productType = "0";

	private int count1;
	private double money1;
	private int count2;
	private double money2;
	private int count3;
	private double money3;
	/**
	 * Count and price of the selected package, copied in together with productType so the three
	 * always describe the same package.
	 */
	private int queryCount;
	private double queryMoney;

	private String id1 = "";
	private String id2 = "";
	private String id3 = "";
	/**
	 * Id of the fourth type entry; every custom-quantity order sends this id instead of
	 * productType.
	 */
	private String id4 = "";

	private NumberFormat nbf;

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContenLayout(R.layout.fragment_xl_pay);
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");

		// Any broadcast with action payResult triggers a reload. The receiver is registered on the
		// host activity and unregistered in onDestroy, so the two calls must stay paired.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("payResult");
		br = new BroadReceiver();
		mActivity.registerReceiver(br, intentFilter);
	}

	@Override
	protected void lazyLoad() {
		// Both flags come from BaseFragment; data loads only once the view exists and the fragment
		// is visible.
		if (isPrepared && isVisible) {
			getData();
		}
	}

	@Override
	protected void initView() {
		nbf = NumberFormat.getInstance();
		nbf.setMinimumFractionDigits(2);// 保留两位小数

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
				// Recomputes price on each edit; with onePrice 9.9 and input "3", tvMoney shows
				// ￥29.70 and editMoney becomes 29.7 through BigDecimal, where plain double
				// multiplication would give 29.700000000000003 for the amount later sent to the
				// server.
				try {
					if (StringUtil.isBlank(s.toString())) {
						tvMoney.setText("￥0");
						editCount = 0;
						editMoney = 0d;
					} else {
						Integer temp = Integer.parseInt(s.toString());
						tvMoney.setText("￥" + nbf.format(temp * onePrice));
						editCount = temp;
						editMoney = BigDecimal.valueOf(onePrice).multiply(BigDecimal.valueOf(temp)).doubleValue();
					}
				} catch (Exception e) {
					editCount = 0;
					editMoney = 0d;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void initData() {

	}

	/**
	 * Reloads product data when a payResult broadcast arrives, so the remaining count refreshes
	 * after a payment that finished outside this fragment.
	 */
	public class BroadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("payResult".equals(intent.getAction())) {
				getData();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivity.unregisterReceiver(br);
	}

	private BroadReceiver br;

	/**
	 * Only the list entry whose name matches the literal is used. Its typeList needs at least four
	 * entries: indexes 0 to 2 fill the three package tiles and index 3 supplies the custom-order
	 * id. A shorter list throws inside the try and shows a toast, and fields set before the throw
	 * keep their new values.
	 */
	private void getData() {
		OkHttpUtils.getInstance().get("https://api.example/health-shop/product/api/get", new GsonArrayCallback<ProductListBean>() {
			@Override
			public void failed(Call call, IOException e) {
			}

			@Override
			public void success(ProductListBean productListBean) {
				// Only result code 200 updates the view; other codes and network failures leave
				// every field as it was.
				if (productListBean.getResult() == 200) {
					for (int i = 0; i < productListBean.getData().size(); i++) {
						if ("沃民心理特质智能检测".equals(productListBean.getData().get(i).getProductName())) {
							try {
								tvAllCount.setText("" + productListBean.getData().get(i).getNumber());
								// The unit price for typed quantities is the same value as the
								// first package's price.
								onePrice = productListBean.getData().get(i).getTypeList().get(0).getPrice();

								count1 = productListBean.getData().get(i).getTypeList().get(0).getNumber();
								tv1Count.setText(count1 + "次");
								money1 = productListBean.getData().get(i).getTypeList().get(0).getPrice();
								tv1Money.setText("¥" + nbf.format(money1));
								id1 = productListBean.getData().get(i).getTypeList().get(0).getId();

								count2 = productListBean.getData().get(i).getTypeList().get(1).getNumber();
								tv2Count.setText(count2 + "次");
								money2 = productListBean.getData().get(i).getTypeList().get(1).getPrice();
								tv2Money.setText("¥" + nbf.format(money2));
								id2 = productListBean.getData().get(i).getTypeList().get(1).getId();
								// The default is set only while nothing has been chosen, so a
								// reload after payment keeps the package the user picked.
								if ("0".equals(productType)) {
									productType = id2;
									queryCount = count2;
									queryMoney = money2;
								}

								count3 = productListBean.getData().get(i).getTypeList().get(2).getNumber();
								tv3Count.setText(count3 + "次");
								money3 = productListBean.getData().get(i).getTypeList().get(2).getPrice();
								tv3Money.setText("¥" + nbf.format(money3));
								id3 = productListBean.getData().get(i).getTypeList().get(2).getId();
								id4 = productListBean.getData().get(i).getTypeList().get(3).getId();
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
	public void onNoDoubleClick(View v) {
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
				// The money string uses the double's own text rather than nbf, so a package price
				// of 19.9 is saved as "￥19.9". A typed quantity takes priority over the selected
				// package.
				SPManager.getInstance().saveString("count", "示例心理特质智能监测");
				if (editCount == 0) {
					SPManager.getInstance().saveString("money", "￥" + queryMoney);
				} else {
					SPManager.getInstance().saveString("money", "￥" + editMoney);
				}
				if (payType == 1) {
					// Without an installed WeChat client, only a toast is shown and no order is
					// requested.
					if (!(api.isWXAppInstalled())) {
						Toast.makeText(mActivity, "没有安装微信,请先安装微信!", Toast.LENGTH_SHORT).show();
					} else {
						doWXPay();
					}
				} else if (payType == 2) {
					getAlipayOrder();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Uses the same custom-or-package rule as getAlipayOrder, posts the order, and on code 200
	 * copies the returned signing fields into a PayReq and passes it to the WeChat SDK.
	 */
	private void doWXPay() {
		int count;
		double money;
		if (editCount == 0) {
			count = queryCount;
			money = queryMoney;
		} else {
			count = editCount;
			money = editMoney;
		}

		showBaseLoadingDialog(R.string.loading);
		Map<String, String> params = new HashMap<>();
		// A custom quantity always uses id4, whichever package tile is highlighted.
		params.put("productType", editCount == 0 ? productType : id4);
		params.put("terminal", "android");//支付端类型
		params.put("app", "1");
		// Amount and number are sent as plain string forms of the numbers, e.g. 29.7 and 3.
		params.put("amount", "" + money);
		params.put("number", "" + count);
		params.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
		OkHttpUtils.getInstance().post("https://api.example/health-shop/wx-app/api/pay", params, false, new GsonArrayCallback<WXPayBean>() {
			@Override
			public void failed(Call call, IOException e) {
				toast("请求失败");
				dismissBaseLoadingDialog();
			}

			@Override
			public void success(WXPayBean wxPayBean) {
				// The dialog is dismissed before the result check so it closes on both branches.
				dismissBaseLoadingDialog();
				if (wxPayBean.getResult() == 200) {
					Map<String, String> data = wxPayBean.getData();
					PayReq request = new PayReq();
					try {
						request.partnerId = data.get("partnerid");
						request.appId = data.get("appid");
						request.prepayId = data.get("prepayid");
						// The package value is read from the key "_package", unlike the other
						// fields, whose keys match their names.
						request.packageValue = data.get("_package");
						request.nonceStr = data.get("noncestr");
						request.timeStamp = data.get("timestamp");
						request.sign = data.get("sign");
						Log.d("ree微信签名信息--->",
								"sign=" + request.sign + "timeStamp=" + request.timeStamp + "nonceStr=" + request.nonceStr + "packageValue=" + request.packageValue + "prepayId=" + request.prepayId + "appId=" + request.appId + "partnerId=" + request.partnerId);
						// Exceptions while filling or sending the request are only printed, so the
						// user sees no message.
						api.sendReq(request);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					toast("获取支付信息失败");
				}
			}
		});
	}

	/**
	 * Builds the same request as doWXPay for the Alipay endpoint, and on code 200 passes the
	 * returned order string to doAliPay.
	 */
	private void getAlipayOrder() {
		int count;
		double money;
		if (editCount == 0) {
			count = queryCount;
			money = queryMoney;
		} else {
			count = editCount;
			money = editMoney;
		}

		showBaseLoadingDialog(R.string.loading);

		Map<String, String> params = new HashMap<>();
		params.put("productType", editCount == 0 ? productType : id4);
		params.put("terminal", "android");//支付端类型
		params.put("app", "1");
		params.put("amount", "" + money);
		params.put("number", "" + count);
		params.put("orderIp", SystemUtils.getLocalIpAddress(getActivity()));
		OkHttpUtils.getInstance().post("https://api.example/health-shop/ali-app/api/pay", params, false, new GsonArrayCallback<AliPayBean>() {
			@Override
			public void failed(Call call, IOException e) {
				toast("请求失败");
				dismissBaseLoadingDialog();
			}

			@Override
			public void success(AliPayBean aliPayBean) {
				dismissBaseLoadingDialog();
				if (aliPayBean.getResult() == 200) {
					doAliPay(aliPayBean.getData());
				} else {
					toast("获取支付信息失败");
				}
			}
		});
	}

	/**
	 * payV2 blocks until the user finishes in the Alipay screen, so it runs on a new thread. Its
	 * result map is posted to mHandler under SDK_PAY_FLAG and is handled on the handler's thread
	 * rather than the pay thread.
	 */
	private void doAliPay(final String orderInfo) {
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask payTask = new PayTask(getActivity());
				Map<String, String> result = payTask.payV2(orderInfo, true);
				Log.i("msp", result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Created with the no-argument Handler constructor, so it uses the looper of the thread that
	 * constructs the fragment, and handleMessage runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					String resultMessage = payResult.getMemo();
					// resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						getData();
						startActivity(new Intent(getActivity(), AliPayResultActivity.class));
					} else {
						toast(resultMessage);
					}
				}
				break;
				default:
					break;
			}
		}
	};
}
