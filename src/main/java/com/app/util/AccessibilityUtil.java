/*
 * Reports whether accessibility is on with a spoken-feedback service enabled, and whether an
 * enabled generic-feedback service has an id containing "autojs". isAccessibilityEnabled combines
 * the AccessibilityManager's global flag with hasFeedbackSpokenService. That helper finds
 * installed services declaring the spoken-feedback category through PackageManager, then checks
 * whether any of them is active. On Android O and later it reads the secure enabled-services
 * setting through isServiceEnabled; on older releases it matches the packages of running services.
 * All methods are static and keep no state between calls.
 */
package com.app.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityUtil {
    private static final String FEEDBACK_SPOKEN_CATEGORY = "android.accessibilityservice.category.FEEDBACK_SPOKEN";
    private static final String ACCESSIBILITY_SERVICE_ACTION =  "android.accessibilityservice.AccessibilityService";

    /**
     * Returns false for a null context. Otherwise it returns true only when the manager reports
     * accessibility enabled and hasFeedbackSpokenService finds an active spoken-feedback service;
     * either one alone gives false.
     */
    public static boolean isAccessibilityEnabled(Context context)
            throws RuntimeException {
        if (context == null) {
            return false;
        }
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean flag = am.isEnabled();

        //获取系统中已安装的所有的AccessibilityService服务
        List<AccessibilityServiceInfo> accessibilityServiceInfoList =   am.getInstalledAccessibilityServiceList();
        for (AccessibilityServiceInfo ab:accessibilityServiceInfoList) {
            String name = ab.getSettingsActivityName();
            new StringBuilder().append("111:").append(name);
        }

        //获取系统中所有已经启用的 AccessibilityService，参数用于过滤服务类型
        List<AccessibilityServiceInfo> enabledServiceList = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

        for(AccessibilityServiceInfo ab:enabledServiceList){
            String id= ab.getId();
            new StringBuilder().append("222:").append(id);
        }
        new StringBuilder().append("isAccessibilityEnabled_flag:").append(flag);
        boolean feedbackFlag = hasFeedbackSpokenService(context);
        if (flag && feedbackFlag) {
            return true;
        }
        return  false;
    }


    /**
     * Splits the secure setting on ':' into "package/class" entries and returns true at the first
     * entry equal to service, ignoring case. A missing (null) setting gives false. For example,
     * "com.a/com.a.S:com.b/com.b.T" yields two entries, and service "COM.B/com.b.t" matches the
     * second.
     */
    private static boolean isServiceEnabled(Context context, String service) {
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        String enabledServicesSetting = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "enabled_accessibility_services");

        if (enabledServicesSetting != null) {
            simpleStringSplitter.setString(enabledServicesSetting);
            while (simpleStringSplitter.hasNext()) {
                String componentNameString = simpleStringSplitter.next();
                if (componentNameString.equalsIgnoreCase(service)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true if any enabled service registered with generic feedback has a non-blank id
     * containing "autojs". The match is case-sensitive, and a null context or no such service
     * gives false.
     */
    public static boolean isAutoJsServiceEnabled(Context context){
        if (context == null) {
            return false;
        }
        //获取系统中所有已经启用的 AccessibilityService，参数用于过滤服务类型
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

        for(AccessibilityServiceInfo ab : enabledAccessibilityServiceList){
            String id= ab.getId();
            if (!StringUtil.isBlank(id)) {
                if(id.contains("autojs")){
                    return  true;
                }
            }
        }
        return  false;
    }

    //是否有FEEDBACK_SPOKEN类型的无障碍服务已开启
    private static boolean hasFeedbackSpokenService(Context context) {
        // Stays false unless a matching installed service is found active, so having no
        // spoken-feedback services installed means false.
        boolean spokenServicesWorking = false;
        PackageManager packageManager = context.getPackageManager();
        // Matches services that handle the accessibility service action and also declare the
        // spoken-feedback category.
        Intent checkIntent = new Intent(ACCESSIBILITY_SERVICE_ACTION).addCategory(FEEDBACK_SPOKEN_CATEGORY);

        final List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(checkIntent, 0);
        if (resolveInfos != null && resolveInfos.size() > 0) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (ResolveInfo resolveInfo :resolveInfos ) {
                    // The component string has the form "package/fully.qualified.Class", the form
                    // compared against each setting entry. Results are ORed, so one enabled
                    // service is enough.
                    boolean enableStatus =    (isServiceEnabled(context,resolveInfo.serviceInfo.packageName+"/"+resolveInfo.serviceInfo.name));
                    spokenServicesWorking |=enableStatus;
                    isServiceEnabled(context,resolveInfo.serviceInfo.packageName+"/"+resolveInfo.serviceInfo.name);
                }

            }else {
                final List<String> enabledService = new ArrayList<>();
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Integer.MAX_VALUE is the maximum number of services to return, so the list is
                // not capped.
                List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(Integer.MAX_VALUE);
                for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfos) {//通过运行中的服务来判断是否开启
                    enabledService.add(runningServiceInfo.service.getPackageName());
                }

                for (ResolveInfo resolveInfo : resolveInfos) {
                    // Matches by package only, so any running service from the same package
                    // counts, not just the accessibility service itself.
                    if (enabledService.contains(resolveInfo.serviceInfo.packageName)) {
                        spokenServicesWorking = true;
                    }
                }
            }
        }
        return spokenServicesWorking;
    }


}
