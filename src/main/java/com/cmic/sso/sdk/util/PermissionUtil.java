/*
 * Reports whether the calling app's own package has been granted a given permission, by comparing
 * PackageManager.checkPermission with PERMISSION_GRANTED.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil {
    /**
     * 校验权限
     * check the permission
     */
    public static boolean hasPermission(Context mContext,String permission) {
        PackageManager packageManager = mContext.getPackageManager();
        int result = packageManager.checkPermission(permission, mContext.getPackageName());
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
