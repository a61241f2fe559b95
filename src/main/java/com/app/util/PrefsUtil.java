/*
 * Stores and reads typed values in one private SharedPreferences file named "config", which is
 * opened on every call. Each put calls commit(), so the write is finished when the method returns.
 * Each get returns a default when the key is missing.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    private static final String PREFS_NAME = "config";

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key gives an empty string, not null.
        return sp.getString(key, "");
    }

    public static boolean getBoolean(Context context, String key,boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The caller picks the default for booleans and ints, while getLong always falls back to
        // 0.
        return sp.getBoolean(key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key,int df) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Reading a key that was stored under another type throws ClassCastException.
        return sp.getInt(key, df);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, Long value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The Long argument is unboxed, so a null value throws NullPointerException.
        sp.edit().putLong(key, value).commit();
    }

    public static Long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getLong(key, 0l);
    }



}
