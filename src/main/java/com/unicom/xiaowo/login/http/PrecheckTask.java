/*
 * Runnable that starts a precheck by asking CellularNetworkManager for a cellular network for the
 * precheck URL; PrecheckNetworkCallback then carries the stored helper, context, scene type and
 * listener into the request or reports failure.
 */
package com.unicom.xiaowo.login.http;

import android.content.Context;

import com.unicom.xiaowo.login.network.CellularNetworkManager;

final class PrecheckTask implements Runnable {
    final int sceneType;
    final AuthPrecheckHelper helper;
    final Context context;
    final AuthListener listener;

    PrecheckTask(AuthPrecheckHelper helper, Context context, int sceneType, AuthListener listener) {
        this.helper = helper;
        this.context = context;
        this.sceneType = sceneType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CellularNetworkManager.getInstance().requestNetwork(this.context, "http://opencloud.wostore.cn/openapi/netauth/precheck/wp?", new PrecheckNetworkCallback(this));
    }
}
