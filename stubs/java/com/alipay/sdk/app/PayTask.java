// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app); billing is not rebuilt here.
// payV2 never takes money: it answers as a payment the user cancelled (resultStatus 6001).
// Only a test's own call to setResultStatusForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String sResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus;
    }

    /** Answers at once with resultStatus, result and memo, as the SDK's result map has them. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(sResultStatus) ? "用户中途取消" : "");
        return result;
    }
}
