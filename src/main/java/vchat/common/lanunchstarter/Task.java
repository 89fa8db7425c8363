package vchat.common.lanunchstarter;

import android.app.Application;
import android.content.Context;

/**
 * One piece of start-up work. It runs on a pool thread unless runOnMainThread() says otherwise;
 * when needWait() is true, TaskDispatcher.await() waits for it.
 */
public abstract class Task implements Runnable {
    protected Context mContext = TaskDispatcher.getContext();
    /** The application the tasks start (the context TaskDispatcher was given). */
    protected Application mApp = (Application) mContext.getApplicationContext();

    public boolean needWait() {
        return false;
    }

    public boolean runOnMainThread() {
        return false;
    }
}
