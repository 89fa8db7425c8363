/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 upper-case hex
 * characters. md5 computes the digest and toHex formats it. Null or empty input, or a missing
 * algorithm, gives null.
 */
package com.cmic.sso.sdk.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5工具

 */
public class Md5Util {
    /**
     * A lookup table indexed by nibble value, 0 to 15.
     */
    static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};



    public static String md5(String str) {
        // Both null and "" return null rather than the hash of empty input.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF-8"));
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return toHex(digest);
    }


    /**
     * 转换为16进制字符串
     * convert the digest to an upper-case hex string
     */
    private static String toHex(byte[] digest) {
        char[] result = new char[digest.length * 2];
        int k = 0;
        for (byte aDigest : digest) {
            // The byte is promoted to int with sign extension, so the & 0xf mask is needed. For
            // example, byte 0xA5 (-91) gives high index 10 ('A') and low index 5, which produces
            // "A5".
            result[k++] = HEX_DIGITS[(aDigest >>> 4) & 0xf];
            result[k++] = HEX_DIGITS[aDigest & 0xf];
        }
        return new String(result);
    }

}
