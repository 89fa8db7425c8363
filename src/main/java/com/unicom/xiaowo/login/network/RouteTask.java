/*
 * Runs the blocking pre-5.0 route setup on the manager's single-thread executor. It passes
 * enableRouteToHost's boolean to the callback with a null Network, because this path produces no
 * Network object.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;

// 5.0以下异步请求任务
final class RouteTask implements Runnable {

    private CellularNetworkManager manager;

    private Context context;

    private String appId;

    private ResultCallback callback;

    RouteTask(CellularNetworkManager manager, Context context, String appId, ResultCallback callback) {
        this.manager = manager;
        this.context = context;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean result = manager.enableRouteToHost(context, appId);

        if (callback != null) {
            callback.onResult(result, null);
        }
    }
}
