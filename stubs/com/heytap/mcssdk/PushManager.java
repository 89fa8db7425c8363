// Stand-in for the OPPO push SDK (com.heytap.mcssdk), not served here. Written from the callers.
// There is no OPPO push service here: the device does not support it and registration fails with
// code -1.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

public final class PushManager {

    public static final int CODE_NOT_SUPPORTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) callback.onRegister(CODE_NOT_SUPPORTED, null);
    }

    /** Nothing is registered, so nothing to undo. */
    public void unRegister() {
    }
}
