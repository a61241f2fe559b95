package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtil {
    public static void openAppInMarket(Context ctx, String appPackage, String marketPackage) {
        try {
            // An empty package name returns silently without starting anything.
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure, such as no activity handling the intent, is printed and swallowed, so
            // the caller gets no signal.
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
