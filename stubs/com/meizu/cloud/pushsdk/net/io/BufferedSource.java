// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.net.io;

import java.io.IOException;

public interface BufferedSource extends Source {
    /** Everything left, read to the end. */
    byte[] readByteArray() throws IOException;
}
