// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login;

/** Gets the JSON result of a login request (resultCode 0 = success, 1 = failure). */
public interface ResultListener {
    void onResult(String result);
}
