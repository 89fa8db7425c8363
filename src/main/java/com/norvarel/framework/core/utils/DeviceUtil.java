package com.norvarel.framework.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {

    private static final String KEY_UUID = "key_device_uuid";

    /**
     * A random id made once and kept in preferences.
     */
    public static String getUUID(Context context) {
        String uuid = PreferenceUtil.getString(context, KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferenceUtil.putString(context, KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * The SIM's own number where the system tells it, else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUserPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
