// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.net.log;

import android.util.Log;

public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String message) {
        Log.d("PushSdkNet", message);
    }
}
