/*
 * Logging contract: plain messages, or messages tagged with a LogStatus.
 */
package com.kevin.core.utils;

public interface IMonitorEngin {
    void logWithStatus(String postfix, LogStatus logStatus);

    void logStatus(LogStatus logStatus, String msg);

    void log(String msg);
}
