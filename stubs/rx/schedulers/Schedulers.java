// Stand-in for RxJava 1 (rx.schedulers.Schedulers); see rx.functions.Action0 for why it is here.
// io() runs work on a pool of background threads; from(executor) on the given executor. Each
// worker runs its actions one at a time, in order; delayed actions wait on one shared timer thread.
package rx.schedulers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Gives each worker a queue of actions that it runs one at a time, in order, on its executor. The
 * pending counter tracks queued tasks, so only the enqueue that finds it at zero starts a drain.
 * Delayed actions wait on one shared daemon timer thread and are queued when they fire.
 */
public final class Schedulers {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(daemon("RxTimer"));
    private static final Scheduler IO = new ExecutorScheduler(Executors.newCachedThreadPool(daemon("RxIo")));

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO;
    }

    public static Scheduler from(Executor executor) {
        return new ExecutorScheduler(executor);
    }

    private static ThreadFactory daemon(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    private static final class ExecutorScheduler extends Scheduler {
        private final Executor executor;

        ExecutorScheduler(Executor executor) {
            this.executor = executor;
        }

        @Override
        public Worker createWorker() {
            return new SerialWorker(executor);
        }
    }

    private static final class SerialWorker extends Scheduler.Worker implements Runnable {
        private final Executor executor;
        private final Queue<Task> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger pending = new AtomicInteger();
        private volatile boolean unsubscribed;

        SerialWorker(Executor executor) {
            this.executor = executor;
        }

        @Override
        public Subscription schedule(Action0 action) {
            Task task = new Task(action);
            enqueue(task);
            return task;
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            if (delayTime <= 0) {
                return schedule(action);
            }
            Task task = new Task(action);
            // Unlike RxJava, unsubscribing the worker leaves this timer entry scheduled; when it
            // fires, enqueue drops the task.
            task.future = TIMER.schedule(() -> enqueue(task), delayTime, unit);
            return task;
        }

        private void enqueue(Task task) {
            if (unsubscribed) {
                return;
            }
            queue.offer(task);
            if (pending.getAndIncrement() == 0) {
                executor.execute(this);
            }
        }

        /** Runs the queued actions in order; a throw goes to the thread's uncaught handler. */
        @Override
        public void run() {
            do {
                Task task = queue.poll();
                if (task != null && !task.cancelled && !unsubscribed) {
                    try {
                        task.action.call();
                    } catch (Throwable e) {
                        Thread t = Thread.currentThread();
                        t.getUncaughtExceptionHandler().uncaughtException(t, e);
                    }
                }
            } while (pending.decrementAndGet() != 0);
        }

        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        public void unsubscribe() {
            unsubscribed = true;
            queue.clear();
        }
    }

    private static final class Task implements Subscription {
        final Action0 action;
        volatile boolean cancelled;
        volatile ScheduledFuture<?> future;

        Task(Action0 action) {
            this.action = action;
        }

        public boolean isUnsubscribed() {
            return cancelled;
        }

        public void unsubscribe() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }
    }
}
