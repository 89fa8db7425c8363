/*
 * Reports whether this app's process is in the foreground by scanning the running processes for
 * one marked IMPORTANCE_FOREGROUND whose name equals the application's process name.
 */
package vchat.common.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class PublicUtils {
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Only a foreground process with exactly the application's process name counts, so
                // foreground processes named differently do not make this return true.
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
