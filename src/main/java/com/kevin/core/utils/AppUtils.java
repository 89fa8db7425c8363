/*
 * Answers app-level questions about the running process. It reads the version name from
 * PackageManager, takes background state from the AppStateHelper activity counter, and checks
 * whether this process carries a given name. That check matches this pid in ActivityManager's
 * running-process list.
 */
package com.kevin.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * <pre>
 *     desc   : APP相关工具类
 * </pre>
 */
public final class AppUtils {
    private static final String sTest = "CN=Android Debug,O=Android,C=US";
    private static final X500Principal DEBUG_DN = new X500Principal(sTest);



    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context context) {
        try {
            // 获取packagemanager的实例
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // Flags of 0 ask for the basic PackageInfo only.
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // When the package is not found, the result is an empty string rather than null.
        return "";
    }

    /**
     * 判断应用是否处于后台
     *
     * @param context 上下文
     * @return true: 是<br>false: 否
     */
    public static boolean isBackground(Context context) {
        int activityCount = AppStateHelper.getInstance().getActivityCount();

        // A counter that was never set is 0, so it reports background.
        return activityCount <= 0;
    }

    /**
     * 判断当前进程是否是主进程
     *
     * @return true: 是<br>false: 否
     */
    public static boolean isMainProcess(Context context) {
        // The package name is used as the expected name of the main process.
        return isCurrentProcess(context, context.getPackageName());
    }

    /**
     * 判断当前进程名是否为指定的进程名
     *
     * @return true: 是<br>false: 否
     */
    public static boolean isCurrentProcess(Context context, String pkgName) {
        // A null context or an empty name gives false before any system call.
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) {
            // If the system returns no process list, the check answers true rather than false.
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            // Both pid and name must match; the name is compared ignoring case, so "com.a" matches
            // "COM.A".
            if (processInfo.pid == myPid && pkgName.equalsIgnoreCase(processInfo.processName)) {
                return true;
            }
        }

        return false;
    }


}
