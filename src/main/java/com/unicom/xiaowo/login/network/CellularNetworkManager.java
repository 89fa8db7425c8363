/*
 * Brings up a route over mobile data, using a different mechanism depending on the SDK level. On
 * 5.0+, requestNetwork registers a cellular, internet-capable NetworkRequest with a
 * CellularCallback and starts a 3-second RequestTimer; whichever of the two first finds the shared
 * timer non-null clears it and reports. Below 5.0, a single-thread executor runs a RouteTask,
 * which calls the blocking enableRouteToHost. The singleton holds the callback, timer and
 * executor, so each new request first cancels what the previous one left behind. release
 * unregisters, cancels and shuts all three down.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求
 */
public class CellularNetworkManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile CellularNetworkManager instance;

    // 5.0以上网络回调对象
    private ConnectivityManager.NetworkCallback networkCallback = null;

    // 网络管理对象
    private ConnectivityManager connectivityManager = null;

    // 5.0以上请求超时计时器
    volatile RequestTimer timer = null;

    // 5.0以下异步请求线程池
    private ExecutorService executor = null;

    public static CellularNetworkManager getInstance() {
        if (instance == null) {
            synchronized (CellularNetworkManager.class) {
                if (instance == null) {
                    instance = new CellularNetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Blocking, and run off the caller's thread by RouteTask. It returns true at once if HIPRI is
     * already connected or connecting, or if startUsingNetworkFeature returns 0. Otherwise it
     * resolves appId's host to an int address, waits for HIPRI, and returns the result of
     * requestRouteToHost. It returns false on any exception, on a -1 from the feature request, or
     * on a host that cannot be resolved.
     */
    final boolean enableRouteToHost(Context context, String appId) {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null)
                return false;

            // 判断移动网络是否已连接
            NetworkInfo mobileNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);

            // If getNetworkInfo gives no info for this type, this dereference throws and the outer
            // catch turns it into false.
            NetworkInfo.State mobileNetworkState = mobileNetworkInfo.getState();
            if ((mobileNetworkState.compareTo(NetworkInfo.State.CONNECTED) == 0) ||
                    (mobileNetworkState.compareTo(NetworkInfo.State.CONNECTING) == 0)) {
                return true;
            }

            // 构建移动数据请求,开启Apn
            int result = connectivityManager.startUsingNetworkFeature(
                    ConnectivityManager.TYPE_MOBILE, "enableHIPRI");

            // -1 is the failure result of startUsingNetworkFeature; any other value except 0 goes
            // on to set up a host route.
            if (-1 == result) {
                return false;
            }

            // 请求已经存在,仍然返回成功(直接复用)
            if (0 == result) {
                return true;
            }

            // 由解析到路由到移动数据网络的主机IP地址
            String parseHost = SignUtil.getHost(appId);
            int host = SignUtil.ipToInt(TextUtils.isEmpty(parseHost) ? appId
                    : parseHost);

            if (-1 != host) {

                // At most three polls with one-second sleeps between them. The route is requested
                // even if HIPRI never reports CONNECTED, and an interrupt, such as shutdownNow
                // from a newer request, ends the wait early.
                for (int i = 0; i < 3; i++) {
                    // 判断网络状态是否已连接
                    if (connectivityManager.getNetworkInfo(
                            ConnectivityManager.TYPE_MOBILE_HIPRI).getState()
                            .compareTo(NetworkInfo.State.CONNECTED) == 0) {
                        break;
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }

                return connectivityManager.requestRouteToHost(
                        ConnectivityManager.TYPE_MOBILE_HIPRI, host);
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Callers get exactly one onResult per request only when nothing overlaps. A newer call
     * replaces this request's callback, timer or executor before it finishes.
     */
    public final void requestNetwork(Context context, String appId, ResultCallback callback) {
        // 5.0系统及以上,使用新的网络请求方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {

                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

                NetworkRequest request = builder.build();
                // Unregisters the earlier request's callback so only the newest one stays
                // registered. Failures are ignored so that they cannot abort the new request.
                if (networkCallback != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    } catch (Exception ignored) {
                    }
                }
                networkCallback = new CellularCallback(this, callback);

                // Cancels the old timer so its onFinish cannot report a timeout against this new
                // request.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                // The timer is started before requestNetwork so that a CellularCallback arriving
                // in time always finds it non-null.
                timer = new RequestTimer(this, callback);
                timer.start();

                connectivityManager.requestNetwork(request, networkCallback);

            } catch (Exception e) {
                // Setup failures are reported synchronously on the caller's thread with a null
                // Network.
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        }

        // 5.0以下版本:使用HostRoute的方式进行请求
        else {
            // shutdownNow interrupts an earlier RouteTask that is still sleeping, which cuts its
            // wait short.
            if (executor != null) {
                executor.shutdownNow();
            }

            executor = Executors.newSingleThreadExecutor();
            executor.submit(new RouteTask(this, context, appId, callback));
        }
    }

    /**
     * Every step sits inside one catch so release never throws. Cancelling the timer means a
     * pending timeout never reports, and below 5.0 only the manager reference is dropped.
     */
    public final void release() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (connectivityManager != null) {
                    if (networkCallback != null) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        networkCallback = null;
                    }

                    connectivityManager = null;
                }
            } else {
                if (connectivityManager != null) {
                    connectivityManager = null;
                }
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
        } catch (Exception ignored) {
        }
    }
}
