package com.app.util;

import com.melvora.ytky.util.logger.AppLogger;

/**
 * Debug lines of the app's own code, written through AppLogger under the tag "DebugLog".
 */
public class DebugLog {

    static String TAG = "DebugLog";

    public static void logMessage(String message) {
        AppLogger.log(TAG, message);
    }

    public static void log(String message) {
        AppLogger.log(TAG, message);
    }
}
