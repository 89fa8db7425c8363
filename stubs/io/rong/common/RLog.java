// Stand-in for the RongCloud IM SDK's logger (io.rong.common.RLog), not served: writes to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
