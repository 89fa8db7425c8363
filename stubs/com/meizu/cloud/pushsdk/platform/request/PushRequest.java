// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.platform.request;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.push.UploadManager2;

import java.util.concurrent.ScheduledExecutorService;

public class PushRequest extends PlatformRequest {

    public PushRequest(Context context, UploadManager2 uploadManager, ScheduledExecutorService executor, boolean async) {
    }
}
