/*
 * Turns a byte array into an uppercase hex string, two characters per byte.
 */
package com.cmic.sso.sdk.util;

import java.util.Locale;

public class HexUtils {
    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // Masking with 0xff makes the byte -1 print as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }
}
