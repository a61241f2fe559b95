// Stand-in for Alipay's payment SDK (a billing stand-in): no Alipay can be reached here, so every
// payment ends unpaid, with resultStatus "6002" (network error) and nothing paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("memo", "Alipay cannot be reached here");
        result.put("result", "");
        return result;
    }
}
