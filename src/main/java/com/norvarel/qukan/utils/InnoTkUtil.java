/*
 * Static wrappers for InnoMain's info and tuid lookups; each returns "0" without calling the SDK
 * when the context is null.
 */
package com.norvarel.qukan.utils;

import android.content.Context;

import com.sylelix.innosdk.pb.InnoMain;

public class InnoTkUtil {

    public static String getInnoInfo(Context context) {
        if (context == null) {
            return "0";
        }
        return InnoMain.loadInfo(context);
    }

    public static String getTuid(Context context) {
        if (context == null) {
            return "0";
        }
        return InnoMain.loadTuid(context);
    }
}
