package com.norvarel.framework.core.utils;

import android.content.Context;

import com.sylelix.innosecure.InnoSecureUtils;

/**
 * Encrypts request bodies through InnoSecure; the key, IV and output forms are those of
 * InnoSecureUtils.
 */
public class InnoSecureCoreUtils {

    public static byte[] secureSo(Context context, String keyIndex, String key, String data) {
        return InnoSecureUtils.secureSo(context, keyIndex, key, data);
    }

    public static byte[] secureSo(Context context, String keyIndex, String iv, String key, String data) {
        return InnoSecureUtils.secureSo(context, keyIndex, iv, key, data);
    }
}
