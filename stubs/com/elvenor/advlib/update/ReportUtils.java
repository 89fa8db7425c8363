// Stand-in for the ad SDK classes of com.elvenor.advlib that the tree lacks; the SDK is not served
// here. Written from the callers.
// There is no ad server to report to: the download events are logged.
package com.elvenor.advlib.update;

import android.content.Context;
import android.util.Log;

public final class ReportUtils {

    private ReportUtils() {
    }

    /** event is START, FINISH or NOT_MATCH; elapsedMs counts from the start. */
    public static void reportDownload(Context context, String event, String url, long elapsedMs) {
        Log.d("ReportUtils", "download " + event + " " + url + " after " + elapsedMs + " ms");
    }
}
