/*
 * Keeps a static set of tracked keys; startTracking adds and stopTracking removes a key, null or
 * empty keys are ignored, and duplicate adds collapse.
 */
package com.norvarel.qukan.report.exit;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class ExitRateReport {
    static Set<String> trackedKeys = new HashSet<>();

    public static void stopTracking(String key) {
        if (trackedKeys != null && !TextUtils.isEmpty(key)) trackedKeys.remove(key);
    }


    public static void startTracking(String key) {
        if (trackedKeys != null && !TextUtils.isEmpty(key)) trackedKeys.add(key);
    }
}
