/*
 * Computes the process type from AppRuntime's getSubProcessName once and caches it for later
 * calls.
 */
package vchat.faceme.runtime;

import com.kevin.core.utils.AppRuntime;

public class FaceMeRunTime extends AppRuntime {

    private static volatile Integer sProcessType;

    public static int getProcessType() {
        // The check isn't locked, so concurrent first calls may each compute and store the value.
        if (sProcessType == null) {
            sProcessType = ProcessType.getProcessTypeByName(getSubProcessName());
        }
        return sProcessType;
    }

    public static boolean isMainProcess() {
        return getProcessType() == ProcessType.PROCESS_TYPE_MAIN;
    }
}
