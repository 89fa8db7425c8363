// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
package com.mob.tools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceHelper {

    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context;
    }

    public static DeviceHelper getInstance(Context context) {
        return new DeviceHelper(context);
    }

    /** The SIM's carrier name, "" when unknown. */
    public String getCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
