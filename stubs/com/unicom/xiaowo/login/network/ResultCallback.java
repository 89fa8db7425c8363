// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login.network;

import android.net.Network;

/** Whether a cellular network could be had, and that network (null below API 21 or on failure). */
public interface ResultCallback {
    void onResult(boolean result, Network network);
}
