package com.fenrebex.citysharehouse.module.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus "9000" means paid; result and memo are Alipay's
 * text. A null map leaves all three null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A missing key gives null. Test "9000".equals(getResultStatus()) so a null status counts
        // as not paid.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
