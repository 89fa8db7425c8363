// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.common.thread.executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorProvider {

    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(2);

    private ExecutorProvider() {
    }

    /** The shared scheduled executor of the push SDK. */
    public static ScheduledExecutorService getExecutor() {
        return EXECUTOR;
    }
}
