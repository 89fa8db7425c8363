/*
 * Public logging facade. The tag-and-message methods, under several alias names, each forward
 * straight to one LogDispatcher call. This keeps every public call exactly as many frames deep as
 * the dispatcher's caller-info depth expects, so the reported caller is the code calling LogUtil.
 * logObject, logString and logJson go to the orhanobut Logger instead, and only in non-release
 * builds, so they never reach the log files or the caller prefix.
 */
package com.kevin.core.utils;

import com.orhanobut.logger.Logger;

import java.io.File;

public class LogUtil {

    public static void verbose(String tag, String msg) {
        LogDispatcher.verbose(tag, msg);
    }

    public static void logObject(Object logObject) {
        if (!BuildTypeUtil.isRelease()) {
            Logger.d(logObject);
        }
    }


    public static void debug(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void logString(String logString) {
        if (!BuildTypeUtil.isRelease()) {
            // Printed at error level, whatever the content.
            Logger.e(logString);
        }
    }


    public static void error(String tag, String msg, Throwable tr) {
        LogDispatcher.error(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        LogDispatcher.info(tag, msg);
    }

    public static void logJson(String jsonFormat) {
        if (!BuildTypeUtil.isRelease()) {
            Logger.json(jsonFormat);
        }
    }

    public static void logMonitor(IMonitorEngin mIMonitorEngin, LogStatus status, String tag, String body) {
        LogDispatcher.monitor(mIMonitorEngin, status, tag, body);
    }

    public static void syncTime(long serverTime) {
        LogDispatcher.syncTime(serverTime);
    }

    public static void warn(String tag, String msg) {
        LogDispatcher.warn(tag, msg);
    }

    public static File zipLogs() {
        return LogDispatcher.exportLogs();
    }

    /**
     * Returns the same export as zipLogs, and the zip is rebuilt on each call.
     */
    public static File getLogFile() {
        return LogDispatcher.exportLogs();
    }

    public static void d(String msg) {
        // Passes a null tag through to the interceptor unchanged.
        LogDispatcher.debug(null, msg);
    }

    public static void d(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogDispatcher.info(tag, msg);
    }

    public static void v(String tag, String msg) {
        LogDispatcher.verbose(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogDispatcher.warn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        // The throwable is folded into the message and logged at WARN, so it takes the warning
        // path, not the error path.
        LogDispatcher.warn(tag, msg + "\n" + android.util.Log.getStackTraceString(tr));
    }

    /** Marks the log with the signed-in user, so the lines after it can be told apart by user. */
    public static void setUserId(long userId) {
        LogDispatcher.info("LogUtil", "userId " + userId);
    }

    public static void e(String tag, String msg) {
        // Sends a null Throwable down the error path.
        LogDispatcher.error(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LogDispatcher.error(tag, msg, tr);
    }

    public static void log(String msg) {
        LogDispatcher.debug(null, msg);
    }

    public static void log(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void print(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        LogDispatcher.info(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        LogDispatcher.info(tag, msg);
    }

    public static void logError(String msg) {
        LogDispatcher.error(null, msg, null);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        LogDispatcher.error(tag, msg, tr);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        LogDispatcher.error(tag, msg, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        LogDispatcher.error(tag, msg, tr);
    }
}
