/*
 * Looks up the signing certificate bytes of a package, first trying the calling app's own package
 * and otherwise scanning every installed package.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SignatureUtils {
    /**
     * 通过包名获取此包名的签名
     *
     * @param pkgname 包名
     * @return 应用签名
     */
    public static byte[] getSignature(Context context, String pkgname) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        // The case-insensitive match only decides whether to query the own package directly; the
        // exact match below must still hold, or the installed-package scan runs.
        if (context.getPackageName().equalsIgnoreCase(pkgname)) {
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the own package cannot be found, null is returned without scanning.
                return null;
            }
            if (packageInfo.packageName.equals(pkgname)) {
                // Only the first signature is returned.
                return packageInfo.signatures[0].toByteArray();
            }
        }
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pkg : packageInfos) {
            if (pkg.packageName.equals(pkgname)) {
                return pkg.signatures[0].toByteArray();
            }
        }
        // Null when no installed package name equals pkgname exactly.
        return null;
    }
}
