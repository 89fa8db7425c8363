package com.norvarel.framework.core.security;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * Decrypt Base64 encoded data with AES using the given key.
     *
     * @param content content that be decrypted
     * @return after decrypt data
     */
    @Deprecated
    public static String decrypt(String key, String content) {
        byte[] b = null;
        try {
            Key k = createSecretKey(key);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, k);
            b = c.doFinal(Base64.decode(content, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (b == null) {
            b = new byte[0];
        }

        return new String(b).trim();
    }

    /**
     * Encrypt data with AES using the given key and encode it as Base64.
     *
     * @param content content that be encrypted
     * @return after encrypted data
     */
    @Deprecated
    public static String encrypt(String key, String content) {
        byte[] b = null;
        try {
            Key k = createSecretKey(key);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, k);
            b = c.doFinal(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (b == null) {
            b = new byte[0];
        }

        return new String(Base64.encode(b, Base64.DEFAULT));
    }

    private static Key createSecretKey(String key) throws Exception {
        try {
            return new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
