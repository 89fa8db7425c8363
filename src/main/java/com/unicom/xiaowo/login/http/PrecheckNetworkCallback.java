/*
 * Receives the outcome of PrecheckTask's cellular network request and either continues the
 * precheck over that network or reports failure.
 */
package com.unicom.xiaowo.login.http;

import android.net.Network;

import com.unicom.xiaowo.login.network.CellularNetworkManager;
import com.unicom.xiaowo.login.network.NetworkReadyCallback;

final class PrecheckNetworkCallback implements NetworkReadyCallback {
    private PrecheckTask task;

    PrecheckNetworkCallback(PrecheckTask task) {
        this.task = task;
    }

    @Override
    public final void onNetworkReady(boolean result, Network net) {
        if (result) {
            PrecheckTask ptask = this.task;
            ptask.helper.precheckWithNetwork(ptask.context, ptask.sceneType, "http://opencloud.wostore.cn/openapi/netauth/precheck/wp?", net, this.task.listener);
            return;
        }
        // On failure the listener gets code 2 with an error message, and the held cellular network
        // is released because nothing will use it.
        this.task.listener.onAuthResult(2, "获取鉴权信息失败");
        CellularNetworkManager.getInstance().release();
    }
}
