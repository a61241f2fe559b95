/*
 * Reads a string from the app's manifest meta-data bundle, and checks a flag in the default shared
 * preferences; both methods take a Context and keep no state.
 */
package com.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class AppMetaUtil {

    /**
     * Returns null when the context or key is null, the package is not found, there is no
     * meta-data bundle or the key is absent.
     */
    public static String getMetaData(Context ctx, String key) {
        String value = null;
        if (ctx != null) {
            try {
                if (key != null) {
                    ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
                    if (bundle != null) {
                        value = bundle.getString(key);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return value;
            }
        }
        return value;
    }

    public static boolean isBound(Context context) {
        // A missing key reads as the empty string, so only a stored "ok" in any letter case gives
        // true.
        if (!"ok".equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(context).getString("bind_flag", ""))) {
            return false;
        }
        return true;
    }

}
