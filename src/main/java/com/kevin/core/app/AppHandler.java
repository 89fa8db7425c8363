package com.kevin.core.app;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class AppHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppHandler() {
    }

    /**
     * Runs at once when already on the main thread, otherwise posts it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
