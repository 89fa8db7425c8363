// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.platform.request;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class NotificationRequest extends PlatformRequest {

    private String packageName;
    private int[] notifyIds;

    public NotificationRequest(Context context, ScheduledExecutorService executor, boolean async) {
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNotifyIds(int... notifyIds) {
        this.notifyIds = notifyIds;
    }
}
