// Stand-in for the InnoSDK device-fingerprint SDK (com.sylelix.innosdk), not served here. Written
// from the callers.
// There is no fingerprint server here, so nothing is reported. The device gets its ids on the
// device: tuid, a random id kept in the "innosdk" preferences for the install, and tk, a token made
// once per process after startInno ("" before). startInno answers CallBack.getOpenid on the main
// thread with the tuid as openid, isnew 1 the first time this install got a tuid (else 0) and remark
// "local". The value maps only hold the latest values set.
package com.sylelix.innosdk.pb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class InnoMain {

    public interface CallBack {
        void getOpenid(String openid, int isnew, String remark);
    }

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    private static volatile String tk = "";

    private InnoMain() {
    }

    public static void startInno(Context context, String appId, Option option, CallBack callBack) {
        boolean isNew = !prefs(context).contains("tuid");
        String tuid = loadTuid(context);
        synchronized (InnoMain.class) {
            if (tk.isEmpty()) tk = UUID.randomUUID().toString().replace("-", "");
        }
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.getOpenid(tuid, isNew ? 1 : 0, "local"));
        }
    }

    public static String loadInfo(Context context) {
        return tk;
    }

    public static synchronized String loadTuid(Context context) {
        SharedPreferences prefs = prefs(context);
        String tuid = prefs.getString("tuid", null);
        if (tuid == null) {
            tuid = UUID.randomUUID().toString();
            prefs.edit().putString("tuid", tuid).apply();
        }
        return tuid;
    }

    public static void setValueMap(String key, String value) {
        if (key == null) return;
        if (value == null) VALUES.remove(key);
        else VALUES.put(key, value);
    }

    public static void changeValueMap(Map<String, ?> values) {
        if (values == null) return;
        for (Map.Entry<String, ?> e : values.entrySet()) {
            setValueMap(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("innosdk", Context.MODE_PRIVATE);
    }
}
