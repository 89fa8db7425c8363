// Stand-in for the NetEase WatchMan anti-fraud SDK (com.netease.mobsec), not served here. Written
// from the callers.
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}
