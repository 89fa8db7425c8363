package com.norvarel.platform.datatracker;

/**
 * When the tracker uploads: records per request, pending records that start an upload, and the
 * longest a record waits (seconds).
 */
public interface IStrategy {
    int getFlushCount();

    int getBatchSize();

    long getFlushIntervalSeconds();
}
