// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// Base of the push-platform requests. There is no Meizu push platform here, so execute() reports
// failure (false) for every request.
package com.meizu.cloud.pushsdk.platform.request;

import android.util.Log;

public abstract class PlatformRequest {

    protected String appId;
    protected String appKey;
    protected String pushId;
    protected int mode;
    protected boolean debug;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Whether the platform accepted the request. */
    public boolean execute() {
        if (debug) Log.d("PlatformRequest", getClass().getSimpleName() + " mode " + mode + ": no Meizu push platform");
        return false;
    }
}
