// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which is not served here.
// It pays nothing: payV2 answers "6001" (unpaid) unless a test sets resultStatus first.
package com.alipay.sdk.app;

import android.app.Activity;

import app.intent.Holder;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";
    public static String memo = "用户取消";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : memo);
        result.put("result", "");
        return result;
    }

    // The SDK's internal pay call for one pay flow: pays orderInfo and answers the result status.
    public static String a(PayTask task, Holder holder, String orderInfo) {
        return task.payV2(orderInfo, false).get("resultStatus");
    }
}
