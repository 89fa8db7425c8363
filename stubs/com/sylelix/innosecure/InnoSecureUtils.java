// Stand-in for InnoSecure (com.sylelix.innosecure), a native request-body cipher not served here.
// Written from the callers. It is a real, reversible cipher; the local API server undoes it with the
// same settings. All strings are taken as UTF-8; the callers Base64 the bytes returned.
//
//   Cipher: AES-256 in CBC mode with PKCS#5 (PKCS#7) padding.
//   secureSo(context, keyIndex, key, data):
//       AES key = SHA-256(keyIndex + key); IV = 16 random bytes;
//       returns IV (16 bytes) followed by the cipher text.
//   secureSo(context, keyIndex, iv, key, data):
//       AES key = SHA-256(keyIndex + key); IV = the first 16 bytes of SHA-256(iv);
//       returns the cipher text alone.
//   secureSo(context, data):
//       as the first form with keyIndex "" and key = the cid given to setCid ("" if none).
//   ("+" is string concatenation.) A null data or key gives null.
package com.sylelix.innosecure;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class InnoSecureUtils {

    private static volatile String cid = "";

    private InnoSecureUtils() {
    }

    public static void setCid(String cid) {
        InnoSecureUtils.cid = cid == null ? "" : cid;
    }

    public static byte[] secureSo(Context context, String data) {
        return secureSo(context, "", cid, data);
    }

    public static byte[] secureSo(Context context, String keyIndex, String key, String data) {
        if (data == null || key == null) return null;
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = encrypt(keyIndex, key, iv, data);
        if (body == null) return null;
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    public static byte[] secureSo(Context context, String keyIndex, String iv, String key, String data) {
        if (data == null || key == null || iv == null) return null;
        return encrypt(keyIndex, key, Arrays.copyOf(sha256(iv), 16), data);
    }

    private static byte[] encrypt(String keyIndex, String key, byte[] iv, String data) {
        try {
            byte[] aesKey = sha256((keyIndex == null ? "" : keyIndex) + key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
