/*
 * Static helpers around PackageManager for this app and others: checking whether a package is
 * installed, reading this app's label, package name, version and meta-data, and comparing an APK's
 * version against the running app. They also launch another app and find the top activity. Methods
 * without a Context parameter reach the PackageManager through the MyApplication singleton, so it
 * must already exist when they run. Several lookups catch failures and fall back to false, 0 or an
 * empty string instead of throwing.
 */
package com.app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melvora.ytky.application.MyApplication;

import java.util.List;

/**
 * 包相关的Utils
 * 包含了得到自己版本信息，查看版本信息是否一致，判断是否安装，判断是否有启动的Activity
 */
public class PackageUtils {

    /**
     * 是否安装了该包名的包
     *
     * @param packageName 包名
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // catch leaves packageInfo null, which becomes false below.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否升级了
     *
     * @param archiveInfo null || 相同 = false, 不同= true
     */
    public static boolean hasDifferentVersion(PackageInfo archiveInfo, Context context) {
        // Returns true only when the archive has this app's package name and a versionName that
        // differs as a string from the running app's. For example, archive 1.2.0 against running
        // 1.1.9 gives true. No ordering is applied, so an older archive version also gives true;
        // equal names or a null archive give false.
        if (archiveInfo == null) {
            return false;
        }
        //包名不同直接return false
        String packageName = context.getPackageName();
        if (!archiveInfo.packageName.equals(packageName)) {
            return false;
        }

        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            if (!archiveInfo.versionName.equals(getVersionName())) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 传入apk文件的路径，获得该apk文件的包信息
     *
     * @param context      上下文, 调用 PackageManager
     * @param apkFilePath  .apk文件所在的路径
     * @return             .apk文件的 PackageInfo,
     */
    public static PackageInfo getArchivePackageInfo(Context context, String apkFilePath) {
        PackageManager packageManager = context.getPackageManager();
        // GET_ACTIVITIES makes the result include the APK's activities; the manager returns null
        // when the file cannot be parsed as a package.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        return packageInfo != null ? packageInfo : null;
    }

    // 获得当前应用程序的名字
    public static String getAppLabel() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            // Both the PackageManager and the package name come from the MyApplication singleton
            // rather than from a passed Context.
            packageManager = MyApplication.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(MyApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        String appName = (String) packageManager.getApplicationLabel(applicationInfo);

        return appName;
    }

    // 获得应用程序当前的 渠道 名字
    public static String getChannelName(Context ctx) {
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                // 读取 application 标签中的 meta-data
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    // If meta-data exists but lacks the UMENG_CHANNEL key, Bundle.getString yields
                    // null, not the empty default.
                    channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;

    }

    public static String getTopActivityClassName(Context ctx) {
        ActivityManager am = ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
        // Asks for at most one running task and takes its top activity; on newer Android versions
        // getRunningTasks reports only the caller's own tasks.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        ComponentName name = runningTaskInfo.topActivity;
        String className = name.getClassName();
        return className;
    }

    public static int getMetaDataInt(String key) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = MyApplication.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Bundle.getInt returns 0 when the key is missing, so a missing key and a stored 0 look
        // the same.
        return applicationInfo.metaData.getInt(key);
    }

    // 获得当前应用的包名
    public static String getPackageName() {
        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            return pInfo.packageName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lookup as getPackageName and getVersionName, falling back to 0 instead of an empty
     * string.
     */
    public static int getVersionCode() {
        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            return pInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            // Masks the flags with FLAG_DEBUGGABLE; a non-zero result means that bit is set and
            // the method returns true.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }

        return debuggable;
    }

    // 判断包名已有
    public static boolean containsInstalledPackage(Context ctx, String packageName) {
        // Scans the installed packages in list order and logs each name until the first one equal
        // to packageName, where it returns true.
        List<PackageInfo> pInfo = ctx.getPackageManager().getInstalledPackages(0);

        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                LogUtil.logMessage(pn);

                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 启动别的APP
     */
    public static void launchPackage(Context context, String targetPackageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(targetPackageName);
        // getLaunchIntentForPackage gives null for a package that is missing or has no launcher
        // activity, and then nothing starts.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void putMetaDataInt(String key, int metaValue) {

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = MyApplication.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Writes into the metaData Bundle of the ApplicationInfo fetched just above; the manifest
        // itself is not changed by this call.
        applicationInfo.metaData.putInt(key, metaValue);
    }
}
