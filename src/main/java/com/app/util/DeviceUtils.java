/*
 * Reads device and display facts and converts between dp, sp and px. Screen sizes come from the
 * default display's DisplayMetrics, while the unit conversions use the metrics of the context's
 * resources. The status bar height is looked up through reflection, and captureScreen crops the
 * decor view's drawing cache to the screen size. Every member is static and keeps no state between
 * calls.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class DeviceUtils {

    /**
     * 获取设备的唯一标识，deviceId
     * 
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {

        // TelephonyManager.getDeviceId() needs the phone-state permission and may be refused or
        // return null depending on the Android release.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * get screen height
     * 
     * 
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.heightPixels;
    }

    /**
     * get screen width and height
     * 
     * 
     * @param context
     * @return
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
    
    /**
     * get screen width
     * 
     * 
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }
    
    /**
     * get status bar height
     * 
     * 
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays -1 if any reflective step or the resource lookup throws, so callers can test for a
        // negative value.
        int result = -1;
        try {
            // The internal R.dimen class's status_bar_height field holds a resource id, which
            // getDimensionPixelSize turns into pixels for this device.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int intValue = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(intValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the default display of the WindowManager, not the context's resources, so the result
     * follows the physical display.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
    
    public static Bitmap captureScreen(Activity activity,boolean excludeStatusBar) {
        View capView = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache() returns a bitmap of
        // the whole decor view.
        capView.setDrawingCacheEnabled(true);
        capView.buildDrawingCache();
        Bitmap capBmp = capView.getDrawingCache();
        int[] screenSize = DeviceUtils.getScreenSize(activity);
        int top = 0;
        int height = screenSize[1];
        if(excludeStatusBar){
            Rect frame = new Rect();
            capView.getWindowVisibleDisplayFrame(frame);
            // With the status bar excluded, the crop starts at the visible frame's top and is
            // shortened by the same amount. For example, a 1080x2340 screen with frame.top 80
            // yields a 1080x2260 crop taken from y = 80.
            top += frame.top;
            height -= frame.top;
        }
        
        Bitmap bmp = Bitmap.createBitmap(capBmp, 0, top,screenSize[0], height);
        // The cache is destroyed only after the crop has been taken from it.
        capView.destroyDrawingCache();
        return bmp;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     * 
     * @param context
     * @param dpValue
     * @return
     */
    public static float dpToPx(Context context, float dpValue) {
        // The 0.5 makes a later cast to int round to nearest; the returned float still includes
        // it, so 10 dp at density 3.0 gives 30.5.
        return dpValue * getDensity(context) + 0.5f;
    }

    /**
     * 获取手机的密度
     * 
     * @param context
     * @return
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDensityDpi(Context context) {
        // densityDpi is an int widened to float, for example 480.0.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取设备厂商，如Xiaomi
     * 
     * @return
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备型号，如MI2SC
     * 
     * @return
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统的版本
     * 
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 将px值转换为dp值
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static float pxToDp(Context context, float pxValue) {
        // Divides by density and adds 0.5 for rounding on a later int cast, so 90 px at density
        // 3.0 gives 30.5.
        return pxValue / getDensity(context) + 0.5f;
    }

    /**
     * 将px值转换为sp值
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static float pxToSp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the same px value yields fewer sp when
        // the font size setting is larger.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    public static float spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Multiplies by scaledDensity and adds 0.5, so 12 sp at scaledDensity 3.0 gives 36.5.
        return spValue * fontScale + 0.5f;
    }

    /**
     * The brand the device is sold under, such as "Redmi" or "HONOR", which may differ from
     * getManufacturer.
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
