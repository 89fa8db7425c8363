// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
// The callers implement onNetworkReady and hand it where a ResultCallback is taken.
package com.unicom.xiaowo.login.network;

import android.net.Network;

public interface NetworkReadyCallback extends ResultCallback {
    void onNetworkReady(boolean result, Network network);

    @Override
    default void onResult(boolean result, Network network) {
        onNetworkReady(result, network);
    }
}
