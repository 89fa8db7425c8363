// Stand-in for Aliyun real-person verification (com.alibaba.security.realidentity), not served here.
// Written from the callers.
// There is no verification service (nor camera face check) here: start reports AUDIT_NOT with code
// "-1" on the main thread, so no one is verified.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {

    private RPVerify() {
    }

    public static void init(Context context) {
    }

    public static void start(Context context, String token, RPEventListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFinish(RPResult.AUDIT_NOT, String.valueOf(RPResult.AUDIT_NOT.code),
                        "real-person verification is not available here"));
    }
}
