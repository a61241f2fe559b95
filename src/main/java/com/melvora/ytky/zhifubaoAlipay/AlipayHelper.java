package com.melvora.ytky.zhifubaoAlipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付。payV2 blocks until Alipay answers, so it runs off the main thread; the callback runs
 * on the main thread. The result only says what Alipay answered: whether the order is paid is
 * the server's answer.
 */
public class AlipayHelper {
    private Activity activity;

    public interface PayCallback {
        // status 为 true 表示支付宝返回支付成功（resultStatus 9000）
        void onResult(boolean status);
    }

    public AlipayHelper(Context context) {
        this.activity = (Activity) context;
    }

    public void payOrder(final String orderStr, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
                final boolean status = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(status);
                    }
                });
            }
        }).start();
    }
}
