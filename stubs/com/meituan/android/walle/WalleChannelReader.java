// Stand-in for Walle (com.meituan.android.walle), not served here. Written from the callers.
// The channel is stamped into a released APK; the app here runs from no channel-stamped APK, so the
// reader finds none and answers null (the callers then use their default channel).
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
