/*
 * Names an image type from a file's first four bytes. The bytes are read, turned into an uppercase
 * hex string and compared with fixed hex literals. isJpg checks a six-character prefix, while
 * isGif and isPng compare all eight characters. A file that cannot be opened or read gives a null
 * header, and every check treats null as no match.
 */
package com.kevin.core.utils;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;

public class GetTypeByHead {


    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes "FF" rather than
            // "FFFFFFFF".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // A single hex digit gets a leading zero, so 0x5 becomes "05" and each byte is two
            // characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        System.out.println(stringBuilder.toString());
        return stringBuilder.toString();
    }

    public static String getFileHeader(String filePath) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(filePath);
            byte[] b = new byte[4];
            // The count read is ignored; for a file shorter than four bytes the unread slots stay
            // zero, so the header still has eight characters.
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return value;
    }

    public static boolean isJpg(String filePath){
        String head = getFileHeader(filePath);

        // A null header from a failed read returns false here; the equals calls below are written
        // as literal.equals, so they are false for null too.
        if (TextUtils.isEmpty(head)) {
            return false;
        }

        return head.startsWith("FFD8FF");
    }

    public static boolean isGif(String filePath){
        String head = getFileHeader(filePath);
        return "47494638".equals(head);
    }

    public static boolean isPng(String filePath){
        String head = getFileHeader(filePath);
        return "89504E47".equals(head);
    }

}
