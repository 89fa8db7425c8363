package com.norvarel.framework.core.utils;

import java.io.File;

public class FileUtil {

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
