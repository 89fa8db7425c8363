// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
// One-key login through the carrier is not available here (no carrier gateway), so every precheck
// and token request answers its listener with status 2 and that reason; nothing is sent.
package com.unicom.xiaowo.login.http;

import android.content.Context;
import android.net.Network;

import java.util.HashMap;

public final class AuthPrecheckHelper {

    static final String NOT_AVAILABLE = "one-key login is not available here";

    private static final AuthPrecheckHelper INSTANCE = new AuthPrecheckHelper();

    private AuthPrecheckHelper() {
    }

    public static AuthPrecheckHelper getInstance() {
        return INSTANCE;
    }

    public void requestPrecheck(Context context, int sceneType, AuthListener listener) {
        listener.onAuthResult(2, NOT_AVAILABLE);
    }

    public void precheckWithNetwork(Context context, int sceneType, String url, Network network, AuthListener listener) {
        listener.onAuthResult(2, NOT_AVAILABLE);
    }

    public void post(String params, String timestamp, HashMap<String, String> headers, AuthListener listener) {
        listener.onAuthResult(2, NOT_AVAILABLE);
    }

    /** Nothing is ever in flight. */
    public void cancel() {
    }

    public void reset() {
    }
}
