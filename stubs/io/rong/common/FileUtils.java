// Stand-in for the RongCloud IM SDK's file helper (io.rong.common.FileUtils), not served.
package io.rong.common;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    /** The bytes of a file: or plain-path uri; null when it can't be read. */
    public static byte[] getByteFromUri(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(uri.getPath()).toPath());
        } catch (IOException e) {
            RLog.e("FileUtils", "getByteFromUri", e);
            return null;
        }
    }
}
