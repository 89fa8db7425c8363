/*
 * Inspects a path as a regular file, reporting size or existence, and copies an asset out to a
 * file path. A path that is empty, missing or a directory counts as absent.
 */
package com.kevin.core.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {


    /**
     * 根据路径偷偷摸摸抓取文件大小
     *
     * @param path
     * @return 如果path有错或者文件不存在 返回-1 否则返回大小
     */
    public static long getFileSize(String path) {
        if (StringUtils.isEmpty(path)) {
            return -1;
        }

        File file = new File(path);
        // Directories also give -1, so an existing empty file returns 0, which stays distinct from
        // -1.
        return (file.exists() && file.isFile() ? file.length() : -1);
    }

    /**
     * 检测文件是否存在
     */
    public static boolean isFileExists(String strFile) {
        if (StringUtils.isEmpty(strFile)) {
            return false;
        }

        File f = new File(strFile);
        if (f.exists() && f.isFile()) {
            return true;
        }

        return false;
    }


    /**
     * Returns false on any IOException from opening the asset, creating the output or copying;
     * otherwise it returns true.
     */
    public static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {

        try {
            InputStream in = assetManager.open(fromAssetPath);
            FileOutputStream out = new FileOutputStream(toPath);
            if (null != in) {
                byte[] buffer = new byte[1024];
                int read;
                // Copies 1024 bytes at a time until read returns -1 at end of stream.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
            }

            return true;
        } catch (IOException e) {
            return false;
        }

    }
}
