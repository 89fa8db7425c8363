/*
 * Reads the host app's own package metadata through PackageManager: the package info, the package
 * name, the display label and a "name&version" string. getPackageInfo2 is the lookup the other
 * methods build on, and it returns null when the package is not found. getAppName first asks for
 * the label through getApplicationLabel, then falls back to the label resource id.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
    public static PackageManager getPackageManager(Context context){
        return context.getPackageManager();
    }

    public static PackageInfo getPackageInfo2(Context gContext){
        try {
            // Flags of 0 request only the basic PackageInfo fields. A NameNotFoundException yields
            // null.
            return getPackageManager(gContext).getPackageInfo(gContext.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context gContext){
        return getPackageInfo2(gContext).packageName;
    }

    public static String getAppName(Context gContext) {
        String str = null;
        try {
            PackageManager pm = getPackageManager(gContext);
            // A non-null label from the application info is returned at once, without the fallback
            // below.
            str = (String) pm.getApplicationLabel(pm.getApplicationInfo(getPackageName(gContext), 0));

            if (str != null) {
                return str;
            }

            PackageInfo pi = getPackageInfo2(gContext);
            if (pi == null) {
                return null;
            }

            // The fallback resolves the label resource id from the application info through the
            // app's resources.
            int i = pi.applicationInfo.labelRes;
            str = gContext.getResources().getString(i);
        } catch (Exception ex) {
            // Any exception leaves str as it was before the failing call, which may be null.
            ex.printStackTrace();
        }
        return str;
    }
    /**
     * getPackageNameAndVersion
     * 获取应用包名和版本信息
     */
    public static String getPackageNameAndVersion(Context gContext){
        // An empty string, not null, is returned when the package info is missing or an exception
        // occurs.
        String pkgName="";
        try {
            PackageInfo pkgInfo=getPackageInfo2(gContext);
            if(pkgInfo!=null){
                // For example, package "com.example.app" with version "1.2.0" gives
                // "com.example.app&1.2.0".
                pkgName=getPackageName(gContext)+"&"+pkgInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkgName;
    }


}
