package com.app.util;

import android.os.Build;

public class DeviceUtils2 {

    /**
     * The brand the device is sold under, such as "Redmi" or "HONOR", which may differ from
     * DeviceUtils.getManufacturer.
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
