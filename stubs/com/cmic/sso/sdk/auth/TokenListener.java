// Stand-in for part of the China Mobile one-key login SDK (com.cmic.sso.sdk) that the tree lacks;
// the SDK is not served here. Written from the callers in src/main/java/com/cmic.
// Kept per request in TokenListenerMap; no caller invokes a member of it (no token request is made
// here: one-key login is not available).
package com.cmic.sso.sdk.auth;

public interface TokenListener {
}
