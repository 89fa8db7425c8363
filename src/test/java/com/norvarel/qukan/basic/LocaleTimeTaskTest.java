/*
 * Sets the clock to a server time one hour behind the device, then reads it twice, 200 ms apart.
 */
package com.norvarel.qukan.basic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The clock that follows the server's time once the account API has sent it. */
public class LocaleTimeTaskTest {

    @Test
    public void theServerTimeGoesOnAfterTheSync() throws Exception {
        long serverSeconds = System.currentTimeMillis() / 1000 - 3600;
        LocaleTimeTask.getInstance().syncServerTime(serverSeconds);
        long first = LocaleTimeTask.getInstance().getCurrentTime();
        Thread.sleep(200);
        long later = LocaleTimeTask.getInstance().getCurrentTime();
        // The sync takes seconds but getCurrentTime returns milliseconds, hence the times 1000.
        // The reading must advance by at least the time slept and stay within a minute of the
        // synced value.
        assertTrue("advanced " + (later - first) + " ms", later - first >= 200);
        assertTrue("still the server's time", Math.abs(later - serverSeconds * 1000) < 60000);
    }
}
