/*
 * Each start() call sizes the latch from needWait() before any task runs, hands pool tasks out
 * first so they overlap the main-thread ones, and counts the latch down for each waiting task that
 * ends, even one that fails. init() must be called before any Task is built, because Task reads
 * the context in its field initializers.
 */
package vchat.common.lanunchstarter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start-up tasks: pool tasks are handed to a thread pool first, then main-thread tasks
 * run in order on the caller's thread. await() blocks until every task that needs waiting is
 * done (at most 10 s).
 */
public class TaskDispatcher {
    private static final String TAG = "TaskDispatcher";
    private static final long WAIT_TIME = 10000;
    private static Context sContext;
    /**
     * The pool gets processors minus one threads, kept between 2 and 4: 8 cores gives 4, 4 cores
     * gives 3 and 2 cores gives 2.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));

    private final List<Task> tasks = new ArrayList<>();
    private CountDownLatch waitLatch;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            tasks.add(task);
        }
        return this;
    }

    public void start() {
        int waitCount = 0;
        for (Task task : tasks) {
            if (task.needWait()) {
                waitCount++;
            }
        }
        // The latch exists before the first execute() call, so even a task that finishes at once
        // has a latch to count down.
        waitLatch = new CountDownLatch(waitCount);
        List<Task> mainTasks = new ArrayList<>();
        for (Task task : tasks) {
            if (task.runOnMainThread()) {
                mainTasks.add(task);
            } else {
                POOL.execute(() -> execute(task));
            }
        }
        for (Task task : mainTasks) {
            execute(task);
        }
    }

    private void execute(Task task) {
        try {
            task.run();
        } catch (Throwable e) {
            Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
        } finally {
            if (task.needWait()) {
                waitLatch.countDown();
            }
        }
    }

    public void await() {
        // The latch stays null until start() runs, so calling await() before start() returns at
        // once.
        if (waitLatch == null) {
            return;
        }
        try {
            if (!waitLatch.await(WAIT_TIME, TimeUnit.MILLISECONDS)) {
                Log.w(TAG, "start-up tasks still running after " + WAIT_TIME + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
