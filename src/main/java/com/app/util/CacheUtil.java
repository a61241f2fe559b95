package com.app.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: the internal cache directory and, when there is one, the external one.
 */
public class CacheUtil {

    /**
     * Total size of both cache directories, formatted by StringUtil.formatFileSize ("0B" when
     * empty).
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            size += getFolderSize(externalCacheDir);
        }
        return StringUtil.formatFileSize(size);
    }

    public static void clearCache(Context context) {
        BitmapUtil.deleteDirectoryRecursive(context.getCacheDir().getPath());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            BitmapUtil.deleteDirectoryRecursive(externalCacheDir.getPath());
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
