// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.http;

public final class Response2 {

    private final int code;
    private final String message;
    private final Headers2 headers;
    private final Request2 request;
    private final ResponseBody2 body;

    private Response2(Builder2 b) {
        code = b.code;
        message = b.message;
        headers = b.headers;
        request = b.request;
        body = b.body;
    }

    public int code() {
        return code;
    }

    public ResponseBody2 body() {
        return body;
    }

    public static class Builder2 {
        private int code = -1;
        private String message;
        private Headers2 headers;
        private Request2 request;
        private ResponseBody2 body;

        public Builder2 code(int code) {
            this.code = code;
            return this;
        }

        public Builder2 message(String message) {
            this.message = message;
            return this;
        }

        public Builder2 headers(Headers2 headers) {
            this.headers = headers;
            return this;
        }

        public Builder2 request(Request2 request) {
            this.request = request;
            return this;
        }

        public Builder2 body(ResponseBody2 body) {
            this.body = body;
            return this;
        }

        public Response2 build() {
            return new Response2(this);
        }
    }
}
