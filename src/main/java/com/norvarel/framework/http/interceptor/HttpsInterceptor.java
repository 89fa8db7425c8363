/*
 * Rewrites requests to hosts in httpsHosts from http to https. It does this both for OkHttp calls
 * through intercept and for the framework's HttpRequest through applyHttpsUpgrade. A single lazily
 * created instance holds the host list. When that list is empty, both paths pass requests through
 * untouched.
 */
package com.norvarel.framework.http.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Intercept;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将指定域名的Http请求升级为Https
 */
public class HttpsInterceptor implements Interceptor, Intercept {

    /**
     * Double-checked lazy singleton. getInstance is the only way to get an instance because the
     * constructor is private.
     */
    private static HttpsInterceptor instance;
    /**
     * A synchronized list so that concurrent requests can call contains safely. Matching is on the
     * exact host string, so "x.com" does not match "api.x.com".
     */
    private List<String> httpsHosts = Collections.synchronizedList(new ArrayList<>());

    private HttpsInterceptor() {
    }

    public static HttpsInterceptor getInstance() {
        if (instance == null) {
            synchronized (HttpsInterceptor.class) {
                if (instance == null) {
                    instance = new HttpsInterceptor();
                }
            }
        }
        return instance;
    }

    /**
     * Only the scheme changes. The path and query are copied from the original URL by the HttpUrl
     * builder.
     */
    private Request upgradeToHttps(Request originalRequest) {
        String host = originalRequest.url().host();
        if (httpsHosts.contains(host)) {
            Request.Builder requestBuilder = originalRequest.newBuilder();
            HttpUrl.Builder httpsUrlBuilder = originalRequest.url().newBuilder();
            httpsUrlBuilder.scheme("https");
            requestBuilder.url(httpsUrlBuilder.build());
            return requestBuilder.build();
        }
        return originalRequest;
    }

    @Override
    public HttpRequest applyHttpsUpgrade(HttpRequest request) {
        if (httpsHosts == null || httpsHosts.isEmpty()) {
            return request;
        }
        String oriUrl = request.url();
        if (TextUtils.isEmpty(oriUrl)) {
            return request;
        }
        Uri requestUri = Uri.parse(oriUrl);
        if (requestUri == null) {
            return request;
        }
        String host = requestUri.getHost();
        String scheme = requestUri.getScheme();
        // Leaves URLs already on https, or lacking a host or scheme, untouched.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(scheme) || scheme.equals("https")) {
            return request;
        }
        if (httpsHosts.contains(host)) {
            StringBuilder httpsUrl = new StringBuilder(oriUrl);
            httpsUrl.insert(4, 's');
            request.setUrl(httpsUrl.toString());
        }

        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Checking isHttps first means requests already on https skip the host lookup entirely.
        if (!original.isHttps() && httpsHosts != null && !httpsHosts.isEmpty()) {
            original = upgradeToHttps(original);
        }
        return chain.proceed(original);
    }
}
