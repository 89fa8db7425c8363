// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
// status 1: response holds the server's answer; 2: the request failed (response may say why). The
// callers implement onResponse and call onAuthResult, which forwards to it.
package com.unicom.xiaowo.login.http;

public interface AuthListener {
    void onResponse(int status, String response);

    default void onAuthResult(int status, String response) {
        onResponse(status, response);
    }
}
