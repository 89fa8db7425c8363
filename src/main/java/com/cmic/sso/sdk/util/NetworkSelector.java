/*
 * Binds requests to a cellular network with internet capability, and turns URLs and IPv4 strings
 * into hosts and ints for use with it. getInstance builds one shared instance that holds the
 * ConnectivityManager. requestNetwork registers a callback that caches the granted Network and
 * notifies a listener. isNetworkReady reports whether a network is cached, or below API 21 a flag
 * set from outside, and release unregisters the callback and clears that state.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkSelector {

    /**
     * 通过回调获取到的蜂窝网络
     */
    private Network network;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Set by onLost and cleared by onAvailable; while true, requestNetwork will not reuse the
     * cached network.
     */
    private boolean networkLost;

    /**
     * API 21 以下使用的可用状态标识
     */
    private volatile boolean legacyAvailable = false;

    /**
     * Static but assigned in the constructor, so it is only set once getInstance has run.
     */
    static ConnectivityManager connectivityManager;

    private static NetworkSelector instance;

    private NetworkSelector(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // 将点分十进制 IPv4 地址转换为 int
    static int ipToInt(String ipAddress) {
        try {
            InetAddress addr = InetAddress.getByName(ipAddress);
            byte[] bytes = addr.getAddress(); // 大端序 [b1, b2, b3, b4]
            return ((bytes[3] & 0xFF)) << 24 |
                    ((bytes[2] & 0xFF)) << 16 |
                    ((bytes[1] & 0xFF)) << 8 |
                    (bytes[0] & 0xFF);
        } catch (UnknownHostException e) {
            return -1;
        }
    }

    public static NetworkSelector getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkSelector.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance; later calls ignore the passed Context.
                if (instance == null) {
                    instance = new NetworkSelector(context);
                }
            }
        }
        return instance;
    }

    static String extractHost(String url) {

        // 1. 去掉 scheme 如 http://, https://
        int schemeEnd = url.indexOf("://");
        // Requiring schemeEnd > 0 leaves a string that starts with "://" unchanged.
        if (schemeEnd > 0) {
            url = url.substring(schemeEnd + 3);
        }

        // 2. 去掉端口号部分
        int colonIndex = url.indexOf(':');
        if (colonIndex >= 0) {
            url = url.substring(0, colonIndex);
        }

        // 3. 去掉路径部分
        int slashIndex = url.indexOf('/');
        if (slashIndex >= 0) {
            url = url.substring(0, slashIndex);
        }

        // 4. 去掉查询字符串
        int questionIndex = url.indexOf('?');
        if (questionIndex >= 0) {
            url = url.substring(0, questionIndex);
        }

        return url;
    }

    public void release() {
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 注销网络回调
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                    // Clearing network makes isNetworkReady false and forces the next
                    // requestNetwork to register a fresh callback.
                    network = null;
                }
            }else {
              legacyAvailable = false;
            }
        }catch (Exception exception){
             exception.printStackTrace();
        }
    }

    public interface NetworkListener {
        void onNetworkAvailable(Network network);
    }

    void requestNetwork(NetworkListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the listener is never called; callers rely on the legacy flag instead.
            return;
        }
        // 防止重复监听
        if (network != null && !networkLost) {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.isAvailable()) {
                listener.onNetworkAvailable(network);
                return;
            }
        }
        // Drops the previous callback before replacing it, so only one request stays registered.
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
                networkCallback = null;
            }
            Log.e("HttpUtils", "clear: ");
        }
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network n) {
                network = n;
                listener.onNetworkAvailable(n);
                networkLost = false;
            }

            @Override
            public void onLost(Network network) {
                // network is not cleared here, so isNetworkReady stays true after a loss until
                // release.
                networkLost = true;
            }
        };
        // The system keeps this request until the callback is unregistered in release or by a
        // later requestNetwork.
        connectivityManager.requestNetwork(networkRequest, networkCallback);
    }


    public boolean isNetworkReady() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return network != null;
        } else {
            return legacyAvailable;
        }
    }

    public void setLegacyAvailable(boolean available) {
        this.legacyAvailable = available;
    }

}
