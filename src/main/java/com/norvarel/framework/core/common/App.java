/*
 * Holds process-wide static state: the current Application object, a cached process name and an
 * initialization flag. getCurrentApplication returns the App instance when one is set, and
 * otherwise fetches and keeps the one from QTTApp. getProcessName tries the /proc cmdline file
 * first and the ActivityManager process list second, and caches whichever gives a non-empty name.
 */
package com.norvarel.framework.core.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class App extends Application {
    public static boolean initialized = false;
    private static String processName;
    private static App instance;

    /**
     * Filled on the first call that finds no instance and reused once non-null, so QTTApp is not
     * asked again.
     */
    private static Application fallbackApplication;

    public static Application getCurrentApplication() {
        if (instance != null) {
            return instance;
        }

        // 没有App实例时使用qtt的application
        if (fallbackApplication == null) {
            fallbackApplication = QTTApp.getApplication();
        }
        return fallbackApplication;
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // A failed read returns null, so the empty check below moves on to the ActivityManager
        // lookup.
        processName = readProcessCmdline();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByPid(context);
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // Both sources failed; the empty or null result left in processName fails the first check
        // next time, so the next call retries both sources.
        return "";
    }

    public static String getProcessNameByPid(Context context) {
        ActivityManager activityManager
                = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // Linear scan for the entry whose pid matches this process; returns null when none
        // matches.
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcess = runningAppProcesses.get(i);
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File("/proc/" + android.os.Process.myPid() + "/cmdline")));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // The cmdline file pads the name with NUL characters, and trim strips them because
                // it removes every character up to U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Exception throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
