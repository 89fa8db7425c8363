/*
 * Holds the string keys and log tag shared by the statistic classes, plus a single-thread
 * scheduler on which DelayStatisticService reads, deletes and starts batch uploads.
 */
package com.norvarel.qukan.lib.statistic;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

class EventConstants {
    public static final String SAVE_TIME = "saveTime";
    public static final String SELECTEDID = "selectedId";
    public static final String LOG_ID = "logId";
    public static final String TOPIC = "topic";
    public static final String CLICK = "click";
    public static final String EXTRA = "extra";
    public static final String ACTION = "action";
    public static final String CMD = "cmd";
    public static final String USETIME = "useTime";
    public static final String TCMD = "tCmd";
    public static final String SOURCE = "source";
    public static final String VERSION_NAME = "versionName";
    public static final String STATUS = "status";
    public static final String TAG = "Statistic";
    public static final String CHANNEL = "channel";
    public static final String METRIC = "metric";

    /**
     * One thread, so a delete-then-read task and a read queued by post() never run at the same
     * time.
     */
    static Scheduler DB_SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Returns a fixed value whatever the device's connection is.
     */
    static String getNetworkType() {
        return "4g";
    }
}
