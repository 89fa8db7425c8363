/*
 * Runnable that sends one POST through its owner's shared HttpConnector on a worker thread and
 * passes the body, or null, to the StringCallback.
 */
package com.unicom.xiaowo.login.http;

import com.unicom.xiaowo.login.UniAuthHelper;

import java.util.HashMap;

final class PostTask implements Runnable {
    private HttpRequester owner;
    private String url;
    private String msg;
    private HashMap<String, String> headers;
    private StringCallback callback;

    PostTask(HttpRequester owner, String url, String msg, HashMap<String, String> headers, StringCallback callback) {
        this.owner = owner;
        this.url = url;
        this.msg = msg;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.onResult(this.owner.connector.post(this.url, this.msg, this.headers));
        } catch (Exception e) {
            // Reached if the callback throws after a successful post; the callback is then called
            // again with null.
            this.callback.onResult(null);
            UniAuthHelper.logError("requestMessage error!", e);
        }
    }
}
