/*
 * Runs framework background tasks on one process-wide cached thread pool, reached through the
 * eagerly created singleton.
 */
package com.norvarel.framework.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for framework background work.
 */
public class ThreadUtil {

    private static final ThreadUtil INSTANCE = new ThreadUtil();
    /**
     * Unbounded: a task with no idle thread gets a new one, and idle threads end after sixty
     * seconds.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
