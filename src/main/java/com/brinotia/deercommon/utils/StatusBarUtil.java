package com.brinotia.deercommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode, and status/navigation bar sizes.
 */
public class StatusBarUtil {

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light status bar icons, for a dark background.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * An opaque status bar of the colour, with the content below it.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Content drawn under a half-transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        layoutUnderStatusBar(activity, 0x4D000000);
    }

    /**
     * Content drawn under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        layoutUnderStatusBar(activity, Color.TRANSPARENT);
    }

    private static void layoutUnderStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        int resId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resId > 0) {
            return context.getResources().getBoolean(resId);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * True when the real screen is taller than the usable area, i.e. the navigation bar is shown.
     */
    public static boolean isNavigationBarShow(Context context, WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
