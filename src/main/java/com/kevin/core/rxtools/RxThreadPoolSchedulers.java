/*
 * Keeps one shared set of ThreadPoolExecutors: a map of fixed-size pools keyed by thread count,
 * plus one single-thread pool. Each pool is built on first request and reused afterwards. The
 * getters and shutdownAll are synchronized on the singleton, so creation and teardown do not
 * interleave. Idle core threads die after five seconds, so an unused cached pool holds no threads.
 * shutdownAll shuts down and forgets every pool, so the next request builds a fresh one.
 */
package com.kevin.core.rxtools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * RxJava线程复用类
 */

public class RxThreadPoolSchedulers {


    /**
     * Keyed by pool size, so every caller asking for the same size shares one executor.
     */
    HashMap<Integer, ThreadPoolExecutor> executors = new HashMap<>();

    /**
     * 根据key 从map中获取ThreadPoolExecutor 没有就返回null
     */
    private ThreadPoolExecutor getCachedExecutor(int executorNum) {
        return executors.get(executorNum);
    }

    /**
     * The nested holder class is loaded only on the first getInstance call, and class
     * initialization creates exactly one instance.
     */
    private static final class Holder {
        private static final RxThreadPoolSchedulers instance = new RxThreadPoolSchedulers();
    }

    public static RxThreadPoolSchedulers getInstance() {
        return Holder.instance;
    }

    public static int defaultPoolSize = 5;

    /**
     * 获取指定线程数的线程池，没有就创建并缓存
     */
    public synchronized ThreadPoolExecutor getOrCreateExecutor(int poolSize) {
        // The synchronized check-then-put keeps two threads asking for a new size from each
        // building a pool.
        ThreadPoolExecutor executor = getCachedExecutor(poolSize);
        if (executor == null) {
            // Core and maximum sizes are equal and the queue is unbounded, so at most poolSize
            // threads run and extra tasks wait in the queue; a poolSize of zero or less makes the
            // constructor throw IllegalArgumentException.
            executor = new ThreadPoolExecutor(poolSize, poolSize, 5000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            executor.allowCoreThreadTimeOut(true);
            executors.put(poolSize, executor);
        }
        return executor;
    }

    ThreadPoolExecutor singleThreadExecutor;//单线程池

    public synchronized ThreadPoolExecutor getSingleThreadExecutor() {

        if (singleThreadExecutor == null) {
            singleThreadExecutor = new ThreadPoolExecutor(1, 1, 5000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            singleThreadExecutor.allowCoreThreadTimeOut(true);
        }
        return singleThreadExecutor;
    }


    /**
     * 销毁线程池
     */
    public synchronized void shutdownAll() {

        if (executors != null) {
            Iterator<Integer> iterator = executors.keySet().iterator();//迭代器
            while (iterator.hasNext()) {
                int next = iterator.next();
                executors.get(next).shutdown();
                // Removing through the iterator empties the map during the loop without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }

        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdown();
            // A shut-down executor rejects new tasks, so nulling the field lets
            // getSingleThreadExecutor build a new one.
            singleThreadExecutor = null;
        }
    }

}
