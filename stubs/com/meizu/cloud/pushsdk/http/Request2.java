// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// One HTTP request. method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH.
package com.meizu.cloud.pushsdk.http;

public final class Request2 {

    private final String url;
    private final int method;
    private final Headers2 headers;
    private final RequestBody2 body;

    public Request2(String url, int method, Headers2 headers, RequestBody2 body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String url() {
        return url;
    }

    public int method() {
        return method;
    }

    public Headers2 headers() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public RequestBody2 body() {
        return body;
    }

    public boolean requiresSsl() {
        return url.startsWith("https:");
    }
}
