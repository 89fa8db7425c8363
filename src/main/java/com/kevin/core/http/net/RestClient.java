package com.kevin.core.http.net;

/**
 * Entry point of the API client: each call starts a new request builder.
 */
public final class RestClient {

    private RestClient() {
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * Kept for the older call sites; builds the same kind of request.
     */
    public static RestClientBuilder oldBuilder() {
        return new RestClientBuilder();
    }
}
