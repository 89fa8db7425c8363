// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.http;

import com.meizu.cloud.pushsdk.net.io.BufferedSource;

public abstract class ResponseBody2 {
    public abstract BufferedSource source();
}
