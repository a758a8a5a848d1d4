/*
 * Tests the pay center pages against a local BackendServer, one page per test, chosen by the
 * "index" extra. open builds PayCenterActivity, picks the fragment of the wanted class and waits
 * until its first package price arrives from the server; click and text then drive and read views
 * on that page. Orders are paid on the server with payLastOrder. Alipay's answer is set through
 * PayTask.answerNextWith, and WeChat's answer is delivered by calling onResp on WXPayEntryActivity
 * directly.
 */
package com.velmera.bodyhealth.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velmera.bodyhealth.AppTestSupport;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.AliPayResultActivity;
import com.velmera.bodyhealth.activity.PayCenterActivity;
import com.velmera.bodyhealth.fragment.pay.BGPayFragment;
import com.velmera.bodyhealth.fragment.pay.XGPayFragment;
import com.velmera.bodyhealth.fragment.pay.XLPayFragment;
import com.velmera.bodyhealth.fragment.pay.XLTZPayFragment;
import com.velmera.bodyhealth.server.BackendServer;
import com.velmera.bodyhealth.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayCenterTest {

    private static final String PHONE = "13800000016";

    private BackendServer server;
    private String token;
    private PayCenterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        token = AppTestSupport.login(server, PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Opens the pay center at the page and waits until that page has loaded its product. */
    private View open(int index, Class<? extends Fragment> page) {
        activity = Robolectric.buildActivity(PayCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class).putExtra("index", index)).setup().get();
        View view = null;
        // If no fragment of the class is attached, view stays null and findViewById below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                view = f.getView();
            }
        }
        TextView price = view.findViewById(R.id.tv1Money);
        // An empty price means the product list has not come back from the server yet.
        AppTestSupport.waitUntil(() -> price.getText().length() > 0);
        return view;
    }

    /** Clicks past the pages' double-click guard. */
    private static void click(View page, int id) {
        // Robolectric's main looper clock only moves when idled, so a second is let pass before
        // each tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(id).performClick();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void productPageShowsPackagesAndTypedAmount() {
        View page = open(1, XLTZPayFragment.class);
        // No counts have been bought yet on this fresh account.
        assertEquals("0", text(page, R.id.tvAllCount));
        assertEquals("1次", text(page, R.id.tv1));
        assertEquals("¥59.90", text(page, R.id.tv1Money));
        assertEquals("5次", text(page, R.id.tv2));
        assertEquals("¥279.00", text(page, R.id.tv2Money));
        assertEquals("10次", text(page, R.id.tv3));
        assertEquals("¥529.00", text(page, R.id.tv3Money));

        ((EditText) page.findViewById(R.id.et_input_count)).setText("3");
        // 3 typed times the single price of 59.90 gives 179.70; this total uses the full-width yen
        // sign, unlike the package prices.
        assertEquals("￥179.70", text(page, R.id.tvMoney));
    }

    @Test
    public void unpaidAlipayAnswerShowsMessage() {
        View page = open(0, XLPayFragment.class);
        // ll_zfb picks Alipay and rlComboC picks the third package.
        click(page, R.id.ll_zfb);
        click(page, R.id.rlComboC);
        // a typed count that is cleared again leaves the package's order
        ((EditText) page.findViewById(R.id.et_input_count)).setText("3");
        ((EditText) page.findViewById(R.id.et_input_count)).setText("");
        click(page, R.id.tv_pay);
        // No answer was queued with PayTask.answerNextWith here, and the page reports the order as
        // unpaid.
        AppTestSupport.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was paid, so the count stays 0.
        assertEquals("0", text(page, R.id.tvAllCount));
    }

    @Test
    public void paidAlipayAnswerOpensResultAndReloadsCount() throws Exception {
        View page = open(4, BGPayFragment.class);
        click(page, R.id.ll_zfb);
        ((EditText) page.findViewById(R.id.et_input_count)).setText("2");
        // Queues this as Alipay's answer to the next pay call, the answer this test treats as
        // paid.
        PayTask.answerNextWith("9000");
        click(page, R.id.tv_pay);
        // The order is paid on the backend while the app waits for Alipay's answer (the main looper does not run).
        String orderNo = null;
        // Polls up to 1000 times at 10 ms, about 10 s, until the order the page placed exists and
        // has been paid.
        for (int i = 0; i < 1000 && orderNo == null; i++) {
            Thread.sleep(10);
            orderNo = server.payLastOrder(PHONE);
        }
        assertNotNull(orderNo);
        // 2 is the typed count, so the page has reloaded its count after the paid answer.
        AppTestSupport.waitUntil(() -> "2".equals(text(page, R.id.tvAllCount)));
        assertEquals(AliPayResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPaysOnlyWhenInstalledAndItsResultReloadsCount() throws Exception {
        View page = open(3, XGPayFragment.class);
        // WeChat is not installed under Robolectric, so paying stops at the toast.
        click(page, R.id.tv_pay);
        assertEquals("没有安装微信,请先安装微信!", ShadowToast.getTextOfLatestToast());

        // An order paid through WeChat elsewhere; WeChat then answers WXPayEntryActivity.
        AppTestSupport.call(server, "health-shop/wx-app/api/pay", token, "productType", "402", "number", "5", "amount", "89");
        assertNotNull(server.payLastOrder(PHONE));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK is handed straight to onResp, as WeChat would deliver it.
        result.onResp(resp);
        assertEquals("购买项目：新冠病毒感染风险监测", text(result.findViewById(android.R.id.content), R.id.resultContent));
        // The pay center page is still open and picks up the 5 new counts.
        AppTestSupport.waitUntil(() -> "5".equals(text(page, R.id.tvAllCount)));
    }
}
