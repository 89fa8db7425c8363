// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), not served here. Written from the
// callers.
// No phone maker's OAID service exists here, so OAID is not supported and a lookup reports an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
