package com.norvarel.framework.core.utils;

import android.os.SystemClock;

/**
 * Tells a second click that comes too soon after the first (500 ms unless given) on the same view.
 */
public class ClickUtil {

    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;
    private static int lastClickId;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(int viewId, long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickId == viewId && now - lastClickTime < interval;
        lastClickTime = now;
        lastClickId = viewId;
        return fast;
    }
}
