package com.brinotia.innotechpush.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Which vendor channels the server allows (set by the app from its config), and the push app id
 * from the manifest meta-data "BRINOTIA_APP_ID".
 */
public class PushConstant {

    public static boolean hasHuawei;
    public static boolean hasOppo;
    public static boolean hasVivo;
    public static boolean hasXiaomi;
    public static boolean hasMeizu;

    /**
     * The app id, or 0 when the manifest has none.
     */
    public static Integer getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("BRINOTIA_APP_ID", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
