// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.net.io;

import java.io.Closeable;
import java.io.IOException;

/** Takes byteCount bytes from the front of source. */
public interface Sink extends Closeable {
    void write(Buffer source, long byteCount) throws IOException;
}
