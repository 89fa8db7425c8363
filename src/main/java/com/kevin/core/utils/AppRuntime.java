package com.kevin.core.utils;

import android.text.TextUtils;

import com.kevin.core.app.KlCore;
import com.norvarel.framework.core.common.App;

/**
 * Process name helpers; subclasses add the app's own process types.
 */
public class AppRuntime {

    private static String sCurProcessName;

    public static String getCurProcessName() {
        if (TextUtils.isEmpty(sCurProcessName) && KlCore.getApplicationContext() != null) {
            sCurProcessName = App.getProcessName(KlCore.getApplicationContext());
        }
        return sCurProcessName;
    }

    /**
     * The part of the process name from ':' on, e.g. ":crash"; empty for the main process.
     */
    public static String getSubProcessName() {
        String name = getCurProcessName();
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int index = name.indexOf(':');
        return index >= 0 ? name.substring(index) : "";
    }
}
