package com.app.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the plain files directly in the directory (the recordings kept there) and leaves its
     * sub-directories alone. A missing directory is a no-op.
     */
    public static void clearDirectory(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
