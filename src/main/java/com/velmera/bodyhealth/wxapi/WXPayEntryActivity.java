/*
 * Receives the WeChat SDK's payment result. The intent the activity is opened or reopened with is
 * passed to IWXAPI, which calls back onResp. Only payment responses are handled. Success fills the
 * result page from the count and money strings saved in SPManager, while a cancel or failure shows
 * a toast and closes the page.
 */
package com.velmera.bodyhealth.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.TitleHelp;

/**
 * 微信支付回调: shows the result and sends "payResult" so the pay pages reload their counts.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery, and handling the new intent
        // lets a later result reach onResp while the activity is still open.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("支付结果");
        findViewById(R.id.tv_payback).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // The broadcast is sent for every payment response, including cancelled and failed ones,
        // before errCode is examined.
        sendBroadcast(new Intent("payResult"));
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ((TextView) findViewById(R.id.resultContent)).setText("购买项目：" + SPManager.getInstance().getString("count"));
            ((TextView) findViewById(R.id.resultMoney)).setText("支付金额：" + SPManager.getInstance().getString("money"));
        } else {
            // Only a user cancel gets its own message; any other non-OK code is shown as a
            // failure.
            toast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            finish();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        finish();
    }
}
