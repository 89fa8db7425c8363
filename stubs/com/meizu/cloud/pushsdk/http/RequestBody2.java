// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.http;

import com.meizu.cloud.pushsdk.net.io.BufferedSink;

import java.io.IOException;

public abstract class RequestBody2 {

    public abstract MediaType2 contentType();

    /** -1 when unknown. */
    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
