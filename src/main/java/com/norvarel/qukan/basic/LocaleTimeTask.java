/*
 * Keeps a server clock reference so callers can read server-aligned time from the device clock.
 * syncServerTime stores a server timestamp together with the device time at that moment, then
 * drains queued tasks. getCurrentTime and getSyncedTime read the stored value, and zero there
 * means no sync yet.
 */
package com.norvarel.qukan.basic;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class LocaleTimeTask {

  private static LocaleTimeTask instance;

  // 最近一次同步的服务器时间（毫秒）
  private final AtomicLong serverTime = new AtomicLong();

  // 同步服务器时间时的本地时间（毫秒）
  private volatile long localTimeAtSync;

  private final ConcurrentLinkedQueue<Runnable> pendingTasks;

  private LocaleTimeTask() {
    new AtomicLong(0);
    Schedulers.from(Executors.newSingleThreadExecutor());
    pendingTasks = new ConcurrentLinkedQueue<>();
  }

  public static LocaleTimeTask getInstance() {
    if (instance == null) {
      synchronized (LocaleTimeTask.class) {
        if (instance == null) {
          instance = new LocaleTimeTask();
        }
      }
    }
    return instance;
  }

  public long getSyncedTime() {
    final long offset = serverTime.get();
    // A non-positive stored value means no sync has happened, so zero is reported.
    if (offset <= 0) {
      return 0;
    }
    return offset;
  }

  /**
   * Falls back to the device clock until a server time is stored; after that returns the stored
   * value advanced by the device time elapsed since the sync.
   */
  public long getCurrentTime() {
    final long offset = serverTime.get();
    if (offset <= 0) {
      return System.currentTimeMillis();
    }
    // Example: stored 100000 ms, synced at device time 90000, now 95000 gives 100000 + 95000 -
    // 90000 = 105000.
    return offset + System.currentTimeMillis() - localTimeAtSync;
  }

  public void syncServerTime(long timestamp) {
    // timestamp unit : seconds.
    if (timestamp <= 0) {
      return;
    }
    // Seconds to milliseconds, e.g. 100 becomes 100000.
    timestamp = timestamp * 1000;

    long localUTC = System.currentTimeMillis();

    // 与本地时间相差不超过 10 秒时使用本地时间
    if (Math.abs(localUTC - timestamp) <= 10000) {
      // Example: server 100000 and device 104000 differ by 4000, so 104000 is stored and later
      // reads follow the device clock exactly.
      timestamp = localUTC;
    }

    // The sync moment is written before the server time, so a reader that sees the new server time
    // also sees its matching sync moment.
    localTimeAtSync = localUTC;
    serverTime.lazySet(timestamp);
    Runnable task;
    // Queued tasks run on the syncing thread after the new time is stored, so they read the synced
    // value; each is removed before it runs.
    while ((task = pendingTasks.poll()) != null) {
      task.run();
    }
  }
}
