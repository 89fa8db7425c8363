// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), not served here. Written from the
// callers.
// No phone maker's OAID service exists here, so OAID is not supported and a lookup reports an error.
// The callers' names: OooOOoo = supportedOAID, OooO0oo = getOAID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean OooOOoo(Context context) {
        return false;
    }

    public static void OooO0oo(Context context, IGetter getter) {
        getter.OooO0O0(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
