/*
 * Process-wide launch stopwatch: start stores the current time and logs the process name, and each
 * later logCost logs the milliseconds elapsed since then.
 */
package vchat.common.util;

import com.kevin.core.utils.AppRuntime;
import com.kevin.core.utils.LogUtil;

public class LaunchTimer {
    private static long startTime;
    public static void logCost(final String msg) {
        // Before start is called, startTime is 0, so the logged cost is the current epoch time in
        // milliseconds.
        LogUtil.log("LaunchTimer", msg + "--cost==> " + (System.currentTimeMillis() - startTime));
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void start(){
        startTime = System.currentTimeMillis();
        LogUtil.log("LaunchTimer"," 初始化开始 "+AppRuntime.getCurProcessName());
    }
}
