/*
 * Maps a sub-process name to one of three int codes: empty or null gives MAIN (0), exactly
 * ":crash" gives CRASH (1), and any other name, e.g. ":push", gives OTHER (2).
 */
package vchat.faceme.runtime;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProcessType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Process{}

    public static final int PROCESS_TYPE_MAIN = 0;
    public static final int PROCESS_TYPE_CRASH = 1;
    public static final int PROCESS_TYPE_OTHER = 2;

    public static int getProcessTypeByName(String subProcessName) {
        if (TextUtils.isEmpty(subProcessName)) return ProcessType.PROCESS_TYPE_MAIN;
        if (":crash".equals(subProcessName)) return ProcessType.PROCESS_TYPE_CRASH;
        return ProcessType.PROCESS_TYPE_OTHER;
    }
}
