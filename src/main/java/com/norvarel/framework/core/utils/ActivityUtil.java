package com.norvarel.framework.core.utils;

import android.app.Activity;

public class ActivityUtil {

    /**
     * True while the activity can still be used: not null, not finishing, not destroyed.
     */
    public static boolean checkActivityExist(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
