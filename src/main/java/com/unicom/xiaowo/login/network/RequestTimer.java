/*
 * Times out a 5.0+ cellular request after 3000 ms, ignoring the ticks. onFinish reports failure
 * only if the manager's timer is still set, meaning CellularCallback has not claimed it, and then
 * clears the timer.
 */
package com.unicom.xiaowo.login.network;

import android.os.CountDownTimer;

// 5.0以上版本网络请求超时计时器
final class RequestTimer extends CountDownTimer {

    private CellularNetworkManager manager;

    private ResultCallback callback;

    public RequestTimer(CellularNetworkManager manager, ResultCallback callback) {
        super(3000, 1000);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        if ((callback != null)
                && (manager.timer != null)) {
            callback.onResult(false, null);
        }
        manager.timer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
