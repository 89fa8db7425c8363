/*
 * Reads the current process name from /proc/self/cmdline and decodes it as UTF-8. It returns null
 * when the file cannot be opened, is empty or reading fails.
 */
package com.kevin.core.utils;

import java.io.FileInputStream;

class LinuxUtil {



    static String getProcessName() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
        } catch (Exception e) {
            return null;
        }
        byte[] buffer = new byte[256];
        int len = 0;
        int b;
        try {
            // Reading stops at the first zero byte, which ends the name, or after 256 bytes; -1 at
            // end of stream also ends it.
            while ((b = in.read()) > 0 && len < 256) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                String s = new String(buffer, 0, len, "UTF-8");

                return s;
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                // nothing.
            }
        }
        return null;
    }

}
