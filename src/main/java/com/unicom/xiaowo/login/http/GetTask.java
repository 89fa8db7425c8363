/*
 * Runnable that performs one GET through its owner's shared HttpConnector on a worker thread and
 * hands the body, or null, to a StringCallback.
 */
package com.unicom.xiaowo.login.http;

import android.net.Network;

import com.unicom.xiaowo.login.UniAuthHelper;

final class GetTask implements Runnable {
    private HttpRequester owner;
    private String url;
    private Network network;
    private StringCallback callback;

    GetTask(HttpRequester owner, String url, Network network2, StringCallback callback) {
        this.owner = owner;
        this.url = url;
        this.network = network2;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.onResult(this.owner.connector.get(this.url, this.network));
        } catch (Exception e) {
            // If the callback itself throws after a successful get, it is called a second time
            // here with null before the error is logged.
            this.callback.onResult(null);
            UniAuthHelper.logError("requestGet error!", e);
        }
    }
}
