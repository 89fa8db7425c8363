/*
 * Holds login session values as process-wide static fields with plain getters and setters. The
 * values live only in memory, so they reset whenever the process restarts, starting as empty
 * strings or zero.
 */
package com.unicom.xiaowo.login.network;

/**
 * 数据存取
 */
public final class PrefsStore {

    private static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(final String token) {
        PrefsStore.token = token;
    }

    private static int networkType = 0;

    public static int getNetworkType() {
        return networkType;
    }

    public static void setNetworkType(final int networkType) {
        PrefsStore.networkType = networkType;
    }

    private static int retryCount = 0;

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(final int retryCount) {
        PrefsStore.retryCount = retryCount;
    }

    private static String appId = "";

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(final String appId) {
        PrefsStore.appId = appId;
    }

    /**
     * SignUtil.encryptSignature uses the first 16 characters of this value as a key argument, so a
     * phone shorter than 16 characters makes that method return "".
     */
    private static String phone = "";

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(final String phone) {
        PrefsStore.phone = phone;
    }

    private static int operatorType;

    public static int getOperatorType() {
        return operatorType;
    }

    public static void setOperatorType(int operatorType) {
        PrefsStore.operatorType = operatorType;
    }
}
