package com.app.util;

import android.content.Context;

/**
 * dp to whole pixels for layout sizes, rounded as DeviceUtils.dpToPx rounds. dp2px and dip2px
 * are the same conversion under the names the screens call.
 */
public class DensityUtil2 {

    public static int dpToPx(Context context, float dpValue) {
        return (int) DeviceUtils.dpToPx(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }
}
