/*
 * Supplies device identifiers and environment details. A lazily created shared instance returns
 * fixed placeholder IMEI, IMSI and MAC strings, and the full and short device ids are built from
 * them. Static helpers read the current locale and classify the active network into a g_2 value.
 * On failure these helpers fall back to an empty string or g_2.NONE. The constructor ignores its
 * context.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.sdk.m.u.g_2;

import network.NetworkHelper;

public class DeviceInfo {
    public static final String defaultMac = "00:00:00:00:00:00";

    public static DeviceInfo instance;

    /**
     * Creates the shared instance on the first call; later calls return that instance and ignore
     * the context passed in.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static String getLocale(Context context) {
        if (null == context) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A mobile network is mapped from its subtype through g_2.a and Wi-Fi gives g_2.WIFI; no
     * active network, any other type, or an exception during the lookup leaves g_2.NONE.
     */
    public static g_2 getNetworkType(Context context) {
        g_2 networkType = g_2.NONE;
        try {
            NetworkInfo networkInfo = NetworkHelper.getActiveNetworkInfo(null, context);
            if (null != networkInfo && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = g_2.a(networkInfo.getSubtype());
            } else if (null != networkInfo && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = g_2.WIFI;
            }
        } catch (Exception e) {
        }
        return networkType;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getMacAddress() {
        return defaultMac;
    }

    public String getImsi() {
        return "000000000000000";
    }

    public DeviceInfo(Context context) {
    }

    /**
     * Joins the IMEI and IMSI with a bar, giving "000000000000000|000000000000000"; an empty IMSI
     * would be replaced by fifteen zeros.
     */
    public String getFullDeviceId() {
        String full = getImei() + "|";
        String mac = getImsi();
        if (TextUtils.isEmpty(mac)) {
            mac = "000000000000000";
        }
        full += mac;
        return full;
    }

    public static String getShortDeviceId(Context context) {
        // Keeps the first eight characters of the full id, which with the fixed IMEI is
        // "00000000"; a full id shorter than eight characters would throw
        // StringIndexOutOfBoundsException.
        return getInstance(context).getFullDeviceId().substring(0, 8);
    }
}
