package com.kevin.core.utils;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
