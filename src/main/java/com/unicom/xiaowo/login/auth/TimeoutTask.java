/*
 * Runs on the main looper, builds a TimeoutTimer from the stored timeout and stores it on the
 * manager so cancelTimeout can stop it.
 */
package com.unicom.xiaowo.login.auth;

import com.unicom.xiaowo.login.util.PrefsStore;

final class TimeoutTask implements Runnable {
    private AuthManager manager;

    TimeoutTask(AuthManager manager) {
        this.manager = manager;
    }

    @Override 
    public final void run() {
        this.manager.timeoutTimer = new TimeoutTimer(PrefsStore.getTimeout());
        this.manager.timeoutTimer.start();
    }
}
