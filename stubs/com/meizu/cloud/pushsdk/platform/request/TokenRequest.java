// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.platform.request;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.push.UploadManager2;

import java.util.concurrent.ScheduledExecutorService;

public class TokenRequest extends PlatformRequest {

    private String token;
    private String messageJson;

    public TokenRequest(Context context, UploadManager2 uploadManager, ScheduledExecutorService executor, boolean async) {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMessageJson(String messageJson) {
        this.messageJson = messageJson;
    }
}
