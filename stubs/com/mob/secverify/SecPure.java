// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
// One-key login through the carrier is not available here (no carrier gateway): preVerify and
// verify report onFailure with CODE_NOT_AVAILABLE, on the main thread.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.callback.OperationCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;

public final class SecPure {

    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-key login is not available here";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SecPure() {
    }

    public static void preVerify(OperationCallback<PreVerifyResult> callback) {
        fail(callback);
    }

    public static void verify(OperationCallback<VerifyResult> callback) {
        fail(callback);
    }

    private static void fail(OperationCallback<?> callback) {
        if (callback == null) return;
        MAIN.post(() -> callback.onFailure(new VerifyException(CODE_NOT_AVAILABLE, NOT_AVAILABLE)));
    }
}
