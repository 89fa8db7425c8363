/*
 * Reports a fixed release build: isDebug always false, isRelease always true.
 */
package com.kevin.core.utils;

public class BuildTypeUtil {
    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }
}
