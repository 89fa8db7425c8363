// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.network.core;

import com.meizu.cloud.pushsdk.error.HttpException2;

/** The value of a push-platform call, or the error that stopped it. */
public class NetworkResult<T> {

    private final T result;
    private final HttpException2 error;

    public NetworkResult(T result, HttpException2 error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getResult() {
        return result;
    }

    public HttpException2 getError() {
        return error;
    }
}
