/*
 * Wraps android.util.Log with a fixed tag prefix for error, debug and info output. Each method
 * writes only when debugEnabled is true; the field is private, starts false, and nothing in this
 * class changes it.
 */
package com.cmic.sso.sdk.util;

import android.util.Log;

/**
 * SDK的log打印工具
 * SDK log print tool
 */
public class SdkLog {
    private  static  boolean debugEnabled = false;
    public static void error(String tag, String msg) {
        if (debugEnabled) {
            // Concatenating with "" turns a null msg into "null", so Log always gets a non-null
            // message.
            Log.e("CMCC-SDK:"+ tag,""+ msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d("CMCC-SDK:"+ tag,""+ msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) {
            Log.i("CMCC-SDK:"+ tag,""+ msg);
        }
    }
}
