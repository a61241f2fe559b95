package com.melvora.ytky.util.logger;

import android.util.Log;

/**
 * Writes one message to logcat as AppLogger's settings ask, under "<init tag>-<tag>".
 */
public final class Logger {

    private Logger() {
    }

    public static void logWithTag(String tag, String message) {
        AppLogger.Settings settings = AppLogger.settings;
        if (settings.logLevel == LogLevel.NONE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (settings.showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        text.append(message);
        // The first frames belong to the VM, Thread and this package; the caller's come after.
        int shown = 0;
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String name = frame.getClassName();
            if (shown == settings.methodCount) {
                break;
            }
            if (name.startsWith("java.lang.Thread") || name.startsWith("dalvik.")
                    || name.startsWith("com.melvora.ytky.util.logger.")) {
                continue;
            }
            text.append("\n    at ").append(frame);
            shown++;
        }
        Log.d(settings.tag + "-" + tag, text.toString());
    }
}
