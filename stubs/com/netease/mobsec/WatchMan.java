// Stand-in for the NetEase WatchMan anti-fraud SDK (com.netease.mobsec), not served here. Written
// from the callers.
// There is no WatchMan risk service here. init records the product number and answers 200; getToken
// answers on the calling thread (callers wait for it with a latch): 200 with an opaque token made for
// this process once initialized, else CODE_NOT_INITIALIZED and a null token. The token is checked by
// nobody but the app's own server.
package com.netease.mobsec;

import android.content.Context;

import java.util.UUID;

public final class WatchMan {

    public static final int CODE_OK = 200;
    public static final int CODE_NOT_INITIALIZED = -1;

    private static volatile String productNumber;
    private static volatile String token;

    private WatchMan() {
    }

    public static void init(Context context, String productNumber, WatchManConf conf, InitCallback callback) {
        synchronized (WatchMan.class) {
            WatchMan.productNumber = productNumber;
            if (token == null) token = UUID.randomUUID().toString();
        }
        if (callback != null) callback.onResult(CODE_OK, "init ok");
    }

    public static void getToken(GetTokenCallback callback) {
        if (callback == null) return;
        String current = token;
        if (current == null) {
            callback.onResult(CODE_NOT_INITIALIZED, "not initialized", null);
        } else {
            callback.onResult(CODE_OK, "ok", productNumber + ":" + current);
        }
    }
}
