package com.norvarel.framework.core.utils;

import android.content.Context;

import com.norvarel.framework.core.common.App;

public class ProcessUtil {

    /**
     * True in the process named after the package.
     */
    public static boolean runInMainProcess(Context context) {
        return context.getPackageName().equals(App.getProcessName(context));
    }
}
