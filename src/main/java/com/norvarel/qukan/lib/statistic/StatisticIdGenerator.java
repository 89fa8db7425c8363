/*
 * Builds an id for a report event. It joins an increasing counter, the synced time, the wall-clock
 * millis, the elapsed realtime and a random int with "|", then returns the MD5 of that string.
 */
package com.norvarel.qukan.lib.statistic;

import android.os.Build;
import android.os.SystemClock;

import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.qukan.basic.LocaleTimeTask;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

class StatisticIdGenerator {
    /**
     * The random generator is seeded once at class load from the wall clock, and the counter
     * starts at 0 in each process.
     */
    private static final Random sRandom;
    private static final AtomicLong sId;

    static {
        sRandom = new Random(System.currentTimeMillis());
        sId = new AtomicLong(0);
    }


    synchronized static String generateId() {
        long syncTime  = LocaleTimeTask.getInstance().getSyncedTime();
        long currentTimeMills = System.currentTimeMillis();
        // Uses nanoseconds from API 17 (JELLY_BEAN_MR1) on and milliseconds before, so the field's
        // scale depends on the device's Android version.
        long elapsedTime = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 ? SystemClock.elapsedRealtimeNanos() : SystemClock.elapsedRealtime();
        int randomNumber = sRandom.nextInt();
        long incrementId = sId.getAndIncrement();

        // Id - synced time - current time millis - elapsed time - random number
        String elementBuilder = (incrementId + "|") +
                (syncTime + "|") + (currentTimeMills + "|") +
                (elapsedTime + "|") + randomNumber;
        return MD5Utils.md5(elementBuilder);
    }
}
