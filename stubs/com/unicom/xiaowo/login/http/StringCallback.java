// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login.http;

/** Gets a response body, or null when the request failed. */
public interface StringCallback {
    void onResult(String response);
}
