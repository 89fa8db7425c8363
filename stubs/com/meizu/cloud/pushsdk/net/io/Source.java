// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.net.io;

import java.io.Closeable;
import java.io.IOException;

/** Reads up to byteCount bytes into sink; returns the count read, or -1 at the end. */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;
}
