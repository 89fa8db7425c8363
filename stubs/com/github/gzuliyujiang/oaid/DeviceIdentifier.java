// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), not served here. Written from the
// callers.
// The device ids the library offers, as far as this device has them.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIdentifier {

    private static final String GUID = UUID.randomUUID().toString();

    private DeviceIdentifier() {
    }

    /** Nothing to set up: no OAID service is watched. */
    public static void register(Application application) {
    }

    /** Apps cannot read the IMEI (Android 10+): always "". */
    public static String getIMEI(Context context) {
        return "";
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Made from the build's fixed fields. */
    public static String getPseudoID() {
        return Integer.toHexString((Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT).hashCode());
    }

    /** A random id for this process. */
    public static String getGUID() {
        return GUID;
    }

    /** No DRM module here: "". */
    public static String getWidevineID(Context context) {
        return "";
    }

    /** OAID is not supported here (see DeviceID): "". */
    public static String getOAID(Context context) {
        return "";
    }
}
