/*
 * Receives the cellular network granted for a 5.0+ request and reports it only while the manager's
 * timer is still set. Clearing that shared timer here is what stops RequestTimer from also
 * reporting a failure. A null timer means the timeout has already answered, so nothing is
 * reported.
 */
package com.unicom.xiaowo.login.network;

import android.net.ConnectivityManager;
import android.net.Network;

// 5.0以上版本网络请求回调
final class CellularCallback extends ConnectivityManager.NetworkCallback {

    private CellularNetworkManager manager;

    private ResultCallback callback;

    CellularCallback(CellularNetworkManager manager, ResultCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        try {
            if (manager.timer != null) {
                manager.timer.cancel();
                manager.timer = null;

                if (callback != null) {
                    callback.onResult(true, network);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(false, null);
            }
        }
    }
}
