/*
 * Lists four login-way keys as a shared constant string array.
 */
package com.norvarel.open.biz.login.ui.config;

public final class LoginUiConstants {
    public static final String[] LOGIN_WAYS = {"tel_login", "account_login", "wechat_login", "fast_login"};
}
