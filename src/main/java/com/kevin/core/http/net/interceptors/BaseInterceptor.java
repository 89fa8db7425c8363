package com.kevin.core.http.net.interceptors;

import okhttp3.Interceptor;

/**
 * Common base of the client's own OkHttp interceptors.
 */
public abstract class BaseInterceptor implements Interceptor {
}
