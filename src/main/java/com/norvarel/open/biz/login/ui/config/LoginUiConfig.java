/*
 * Holds two config strings, shared and mutable through static fields.
 */
package com.norvarel.open.biz.login.ui.config;

public class LoginUiConfig {
    public static String primaryConfig;
    public static String secondaryConfig;
}
