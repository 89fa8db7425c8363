/*
 * Computes MD5 digests as hex strings in two styles. md5 hashes the string's bytes in the default
 * charset and emits lowercase hex. md5Bytes hashes raw bytes and emits uppercase hex through
 * toHex. On failure md5 returns an empty string and md5Bytes returns null.
 */
package com.kevin.core.utils;

import java.security.MessageDigest;

public class MD5 {
    private static final char hexDigits[] =  {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    /**
     * 计算string的MD5摘要，返回小写十六进制字符串
     */
    public static String md5(String string) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(string.getBytes());
            for (byte b : digest) {
                // Masking maps a negative byte into 0 to 255, so -1 becomes 255, "ff". A
                // single-digit value such as 10 gives "a", which is padded to "0a".
                int index = b & 0xff;
                String ele = Integer.toHexString(index);
                if (ele.length() < 2) {
                    sb.append("0");
                }
                sb.append(ele);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private static byte[] digest2(String algorithm, byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (Exception e) {
        }
        return null;
    }

    public static String md5Bytes(byte[] data) {
        // Null or empty input returns null instead of the digest of no bytes.
        if (data == null || data.length == 0) {
            return null;
        }
        byte[] v = digest2("MD5", data);
        if (v == null || v.length == 0) {
            return null;
        }
        return toHex(v);
    }

    public static String toHex(byte[] b) {
        final StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Writes the high nibble, then the low nibble, from the uppercase table, so 0x0A gives
            // "0A".
            sb.append(hexDigits[(b[i] & 0xf0) >>> 4]);
            sb.append(hexDigits[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /** Same as md5. */
    public static String hash(String string) {
        return md5(string);
    }
}
