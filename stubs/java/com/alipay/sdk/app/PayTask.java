// Stands in for Alipay's payment SDK (no Alipay app or payment service can be had here):
// every payment answers unpaid (6001, cancelled by the user) unless a test has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final AtomicReference<String> nextResultStatus = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus of the next payV2 answer (e.g. "9000", paid). */
    public static void setNextResultForTest(String resultStatus) {
        nextResultStatus.set(resultStatus);
    }

    /**
     * Ignores orderInfo and showLoading; Alipay's SDK pays with orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus.getAndSet(null);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        result.put("result", "");
        result.put("memo", status != null ? "" : "用户中途取消");
        return result;
    }
}
