// Stand-in for the OPPO push SDK (com.heytap.mcssdk), not served here. Written from the callers.
package com.heytap.mcssdk.callback;

/** The result of a registration: code 0 and the registration id, or an error code and null. */
public interface PushCallback {
    void onRegister(int responseCode, String registerId);
}
