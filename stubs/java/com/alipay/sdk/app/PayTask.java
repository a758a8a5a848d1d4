// Stand-in for the Alipay SDK's PayTask (a billing service): no payment is made; every answer is unpaid unless a test sets the next one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** Only for a test's own call: the resultStatus the next payV2 answers. */
    public static synchronized void answerNextWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    /**
     * Ignores both arguments and opens nothing, unlike Alipay's payV2, which runs the order's
     * payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "未支付");
        return result;
    }
}
