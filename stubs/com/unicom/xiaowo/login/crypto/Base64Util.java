// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login.crypto;

import android.util.Base64;

/** Standard Base64 without line breaks. */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
