// Stand-in for the vivo push SDK (com.vivo.push), not served here. Written from the callers.
// There is no vivo push service here: the device does not support it and no registration id exists.
package com.vivo.push;

import android.content.Context;

public final class PushClient {

    private static volatile PushClient instance;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) instance = new PushClient();
            }
        }
        return instance;
    }

    /** The registration id, null when not registered. */
    public String getRegId() {
        return null;
    }

    public boolean isSupport() {
        return false;
    }
}
