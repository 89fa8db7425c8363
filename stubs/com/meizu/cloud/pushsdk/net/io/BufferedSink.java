// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.net.io;

public interface BufferedSink extends Sink {
    /** The buffer written into; its bytes go to the underlying sink on close. */
    Buffer buffer();
}
