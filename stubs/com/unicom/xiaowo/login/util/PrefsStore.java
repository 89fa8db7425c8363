// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
// The login settings and state, kept in memory for the process. Times are in ms; 0 means unset.
package com.unicom.xiaowo.login.util;

public final class PrefsStore {

    private static String appId = "";
    private static String appKey = "";
    private static String aesKey = "";
    private static String mobile = "";
    private static String accessCode = "";
    private static int timeout;
    private static int connectTimeout;
    private static int readTimeout;
    private static int phase;
    private static int retryCount;

    private PrefsStore() {
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAesKey() {
        return aesKey;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeout) {
        PrefsStore.timeout = timeout;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static void setMobile(String mobile) {
        PrefsStore.mobile = mobile;
    }

    public static void setAccessCode(String accessCode) {
        PrefsStore.accessCode = accessCode;
    }

    public static void setPhase(int phase) {
        PrefsStore.phase = phase;
    }

    public static void setRetryCount(int retryCount) {
        PrefsStore.retryCount = retryCount;
    }
}
