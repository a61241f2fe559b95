package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtil {
    public static void openAppInMarket(Context ctx, String appPackage, String marketPackage) {
        try {
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when ctx is not an Activity.
            intent.addFlags(268435456);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
