/*
 * Runs GET and POST requests on a two-thread pool and delivers results through StringCallback. It
 * also offers cancel methods that disconnect whichever connection the shared HttpConnector
 * currently holds. Both task types and both cancel methods use this one connector instance, so a
 * cancel acts on the latest connection of that kind.
 */
package com.unicom.xiaowo.login.http;

import android.net.Network;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequester {
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    HttpConnector connector = new HttpConnector();

    /**
     * Does nothing when no POST is in flight.
     */
    public final void cancelHttpsPost() {
        HttpsURLConnection conn = this.connector.getHttpsConnection();
        if (conn != null) {
            conn.disconnect();
        }
    }

    public final void getAsync(String url, Network net, StringCallback callback) {
        this.executor.submit(new GetTask(this, url, net, callback));
    }

    public final void postAsync(String url, String msg, HashMap<String, String> headers, StringCallback callback) {
        this.executor.submit(new PostTask(this, url, msg, headers, callback));
    }

    public final void cancelHttpGet() {
        HttpURLConnection conn = this.connector.getHttpConnection();
        if (conn != null) {
            conn.disconnect();
        }
    }
}
