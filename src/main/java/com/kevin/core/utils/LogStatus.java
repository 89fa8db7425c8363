package com.kevin.core.utils;

/**
 * Outcome attached to a monitored log line.
 */
public enum LogStatus {
    SUCCESS,
    FAILED,
    NORMAL
}
