/*
 * Runs as a MainTask whose run step calls initMonitor, an empty method.
 */
package vchat.faceme.tasks.delayinittask;

import vchat.common.lanunchstarter.MainTask;

public class InitMonitorTask extends MainTask {
    @Override
    public void run() {
        initMonitor();
    }

    private void initMonitor() {
    }
}
