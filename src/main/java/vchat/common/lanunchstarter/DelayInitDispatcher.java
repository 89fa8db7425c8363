package vchat.common.lanunchstarter;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs tasks one at a time on the main thread whenever its message queue goes idle, so they
 * don't slow the first screens.
 */
public class DelayInitDispatcher {
    private final Queue<Task> delayTasks = new LinkedList<>();

    private final MessageQueue.IdleHandler idleHandler = () -> {
        Task task = delayTasks.poll();
        if (task != null) {
            task.run();
        }
        return !delayTasks.isEmpty();
    };

    public DelayInitDispatcher addTask(Task task) {
        delayTasks.add(task);
        return this;
    }

    public void start() {
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }
}
