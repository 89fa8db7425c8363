/*
 * Counts down the stored timeout in milliseconds and, unless cancelled first, reports a timeout
 * error through ResultDispatcher when it ends.
 */
package com.unicom.xiaowo.login.auth;

import android.os.CountDownTimer;

final class TimeoutTimer extends CountDownTimer {
    public TimeoutTimer(int millisInFuture) {
        // Ticks every second, but onTick does nothing; only onFinish matters.
        super((long) millisInFuture, 1000);
    }

    @Override
    public final void onFinish() {
        ResultDispatcher.getInstance().sendError("请求sdk超时");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
