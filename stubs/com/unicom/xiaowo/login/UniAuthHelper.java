// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login;

import android.util.Log;

public final class UniAuthHelper {

    private UniAuthHelper() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("UniAuthHelper", message, error);
    }
}
