/*
 * Process-wide singleton that reports, through block, whether app launch is still in progress.
 * launchStartTime is taken when getInstance first creates the instance. block stays true until
 * finishLaunch is called or 4 seconds have passed.
 */
package vchat.faceme.application;

import com.kevin.core.IRestProxy;
import com.kevin.core.http.net.exception.RestException;

import javax.annotation.Nonnull;

public class LaunchTimeKeeper implements IRestProxy {

    private static LaunchTimeKeeper sInstance;

    private LaunchTimeKeeper() {

    }

    private volatile long launchStartTime = System.currentTimeMillis();

    private volatile boolean launchFinish = false;

    public static LaunchTimeKeeper getInstance() {
        if (sInstance == null) {
            synchronized (LaunchTimeKeeper.class) {
                if (sInstance == null) {
                    sInstance = new LaunchTimeKeeper();
                }
            }

        }

        return sInstance;

    }

    @Override
    public boolean block() {

        // For example, 2500 ms after creation with launch unfinished this gives true; at 4100 ms
        // it gives false even without finishLaunch.
        return !launchFinish && Math.abs(System.currentTimeMillis() - launchStartTime) < 1000 * 4;
    }

    @Override
    public void onException(@Nonnull RestException e) {

    }

    public void finishLaunch() {
        launchFinish = true;
    }

    public long getLaunchStartTime() {
        return launchStartTime;
    }
}
