package com.kevin.core.http.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the path and parameters of one API call. Every call is a POST; build, buildSync,
 * object and get all give the synchronous client that runs it.
 */
public class RestClientBuilder {

    private String url;
    private final Map<String, Object> params = new HashMap<>();
    private final KLHttpMethod method = KLHttpMethod.POST;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.url = url;
        return this;
    }

    public final RestClientBuilder setUrl(String url) {
        return url(url);
    }

    /**
     * Adds every entry of the map to the parameters; null adds nothing.
     */
    public final RestClientBuilder params(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public final RestClientBuilder setParams(Map<String, ?> params) {
        return params(params);
    }

    public final RestClientBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public final <T> RestSyncClient<T> buildSync(Class<T> responseType) {
        return new RestSyncClient<>(this, responseType);
    }

    public final <T> RestSyncClient<T> build(Class<T> responseType) {
        return buildSync(responseType);
    }

    public final <T> RestSyncClient<T> object(Class<T> responseType) {
        return buildSync(responseType);
    }

    public final <T> RestSyncClient<T> get(Class<T> responseType) {
        return buildSync(responseType);
    }

    String getUrl() {
        return url;
    }

    Map<String, Object> getParams() {
        return params;
    }

    KLHttpMethod getMethod() {
        return method;
    }
}
