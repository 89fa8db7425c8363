/*
 * Turns a NullPointerException thrown during an OkHttp call into an IOException when its message
 * mentions the tag, so callers that handle I/O failures catch it too.
 */
package com.norvarel.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 将消息中包含ssl_session的NullPointerException转换为IOException抛出
 */
public class SSLShakeBugInterceptor implements Interceptor {

    public static String sslSessionTag = "ssl_session";

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (NullPointerException e) {
            // The match is case-insensitive. A null message, or any other NullPointerException, is
            // rethrown unchanged.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains(sslSessionTag)) {
                throw new IOException(e.getMessage());
            }
            throw e;
        }
    }
}
